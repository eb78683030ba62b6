/*
 * Checks Group's random subset and its Parcelable round trip on one fixed group: five numbers,
 * subset size 3, minimum 2.
 */
package cz.calbetix.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {
	private final Group group = new Group("Značky", GroupType.THEME, true, 3, new String[] { "1", "2", "3", "4", "5" }, 2);

	@Test
	public void subsetDrawsDistinctQuestionsOfThePool() {
		List<String> subset = group.getSubset();
		assertEquals(3, subset.size());
		// A set of the same size proves that the three drawn numbers are distinct.
		assertEquals(3, new HashSet<>(subset).size());
		// The key joins the type name and the title with a slash.
		assertEquals("THEME/Značky", group.getKey());
	}

	@Test
	public void survivesParcel() {
		Parcel parcel = Parcel.obtain();
		group.writeToParcel(parcel, 0);
		// Rewinding to position 0 is required before reading back what was just written.
		parcel.setDataPosition(0);
		Group copy = Group.CREATOR.createFromParcel(parcel);
		assertEquals(group.getKey(), copy.getKey());
		assertEquals(3, copy.getSubsetSize());
		assertEquals(2, copy.getMinimumForSuccess());
		assertArrayEquals(group.getQuestionNumbers(), copy.getQuestionNumbers());
	}
}
