/*
 * Checks that a tap on the test-type card's rows acts by row: the first row saves no type and
 * calls no listener, while the second saves type A and calls the listener once.
 */
package cz.calbetix.test.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChooseTestTypeCardTest {

	@Test
	public void headerRowSavesNothingAndTestRowSavesItsType() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The theme is set before the card is built, so its views are inflated with the app's
		// style.
		activity.setTheme(R.style.AppTheme);
		ChooseTestTypeCard card = new ChooseTestTypeCard(activity, null);
		// A one-element array lets the lambda count calls, since a captured local variable cannot
		// be reassigned.
		int[] chosen = { 0 };
		card.setOnTestTypeChosenListener(() -> chosen[0]++);
		LinearLayout rows = card.findViewById(R.id.linearLayout);

		rows.getChildAt(0).performClick();
		assertNull(App.getInstance().getSavedTestType());
		assertEquals(0, chosen[0]);

		rows.getChildAt(1).performClick();
		assertEquals("A", App.getInstance().getSavedTestType());
		assertEquals(1, chosen[0]);
	}
}
