/*
 * Checks that MockTestHistoryService keeps results per test type in the order they were added,
 * counts each against the pass mark and empties a type on cleanStatistics.
 */
package cz.calbetix.test.coach;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MockTestHistoryServiceTest {

	/**
	 * Without the 2 ms pause two results could fall in the same millisecond and share a key.
	 */
	private static void addResults(String type, int... points) throws InterruptedException {
		for (int p : points) {
			MockTestHistoryService.addResult(type, p);
			// results are keyed by the time in milliseconds
			Thread.sleep(2);
		}
	}

	@Test
	public void resultsCountAgainstThePassMark() throws InterruptedException {
		addResults("B", 45, 42, 43);
		MockTestHistoryService.History history = MockTestHistoryService.getHistory("B");
		assertArrayEquals(new float[] { 45, 42, 43 }, history.getData(), 0f);
		// 45 and 43 count as passes and 42 as a fail, so for B the pass mark is above 42 and at
		// most 43.
		assertEquals(2, history.getSuccess());
		assertEquals(1, history.getFailed());

		MockTestHistoryService.cleanStatistics("B");
		assertEquals(0, MockTestHistoryService.getHistory("B").getTotal());
	}

}
