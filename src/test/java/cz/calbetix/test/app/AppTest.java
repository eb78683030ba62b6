/*
 * Checks the App singleton's handling of the saved test type and the save and restore of the
 * current test, under Robolectric so its shared preferences are available.
 */
package cz.calbetix.test.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.model.TestInstance;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final App app = App.getInstance();

	@Test
	public void keepsAValidSavedTestType() {
		app.saveTestType("ZPZ_CD");
		assertEquals("ZPZ_CD", app.getSavedTestType());
		assertNull(app.getAnalytics());
	}

	@Test
	public void replacesAnObsoleteTypeAndHandsItsHistoryToTheSuccessors() {
		// A result recorded under the obsolete type CD must end up counted for both successors C
		// and D, while CD itself is neither returned nor written to the app-state preferences.
		MockTestHistoryService.addResult("CD", 45);
		app.saveTestType("CD");
		assertNull(app.getSavedTestType());
		assertNull(app.getSharedPreferences("app-state", 0).getString("TEST_TYPE", null));
		assertEquals(1, MockTestHistoryService.getHistory("C").getTotal());
		assertEquals(1, MockTestHistoryService.getHistory("D").getSuccess());
	}

	@Test
	public void currentTestSurvivesSaveAndRestore() {
		TestInstance test = app.getTestFactory().createExamTest("B").generate();
		app.setCurrentTest(test);
		app.setCurrentIndex(3);
		app.getQuestions().get(0).setChosenAnswer("b");
		app.saveCurrentTest();
		// Dropping the in-memory test before restoring means every value checked below comes from
		// the saved state: index 3, the first question's number, its chosen answer b and correct
		// answer, the 9 groups and the minimum of 43.
		app.setCurrentTest(null);
		app.restoreCurrentTest();
		assertEquals(3, app.getCurrentIndex());
		assertEquals(test.getQuestions().get(0).getNumber(), app.getQuestions().get(0).getNumber());
		assertEquals("b", app.getQuestions().get(0).getChosenAnswer());
		assertEquals(test.getQuestions().get(0).getCorrectAnswer(), app.getQuestions().get(0).getCorrectAnswer());
		assertEquals(9, app.getCurrentTest().getGroups().length);
		assertEquals(43, app.getCurrentTest().getMinimumForSuccess());
	}
}
