/*
 * Checks the order that VersionComparator gives when Arrays.sort uses it.
 */
package app.helper;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class VersionComparatorTest {

	@Test
	public void comparesMajorThenMinorNumerically() {
		// Text order would put "1.10" before "1.9" and "10" before "2.1"; comparing the parts as
		// numbers reverses both.
		String[] numbers = { "10", "1.10", "2.1", "1.9" };
		Arrays.sort(numbers, new VersionComparator());
		assertArrayEquals(new String[] { "1.9", "1.10", "2.1", "10" }, numbers);
	}

	@Test
	public void nonNumericNumbersFallBackToTextOrder() {
		String[] numbers = { "11080027_ZPZ", "06060092" };
		Arrays.sort(numbers, new VersionComparator());
		assertArrayEquals(new String[] { "06060092", "11080027_ZPZ" }, numbers);
	}
}
