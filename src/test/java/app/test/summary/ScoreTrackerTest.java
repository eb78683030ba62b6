/*
 * Exercises ScoreTracker under Robolectric, with questions loaded through the app's
 * QuestionFactory. recordAnswers updates a score class for each question, and buildSummary turns
 * these into a ScoreReport for exam type B. The report's note gives the chance of passing. Every
 * check reads ScoreTracker.instance, so each outcome depends on the answers recorded earlier in
 * the same test.
 */
package app.test.summary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.star.StarService;
import cz.calbetix.test.view.DounatChartView;

@RunWith(RobolectricTestRunner.class)
public class ScoreTrackerTest {

	private static Question question(String number) {
		return App.getInstance().getQuestionFactory().createQuestion(number);
	}

	/**
	 * A wrong answer is forced as "e", which assumes that "e" is never the correct letter for the
	 * numbers used here.
	 */
	private static Question answered(String number, boolean correctly) {
		Question question = question(number);
		question.setChosenAnswer(correctly ? question.getCorrectAnswer() : "e");
		return question;
	}

	private static cz.calbetix.test.model.Test examB() {
		return App.getInstance().getTestFactory().createExamTest("B");
	}

	@Test
	public void recordedAnswersMoveTheScoreClass() {
		// The third question is created but never answered, so its chosen answer stays null.
		ScoreTracker.recordAnswers(Arrays.asList(answered("06060092", true), answered("06060437", false),
				question("11020013")));
		assertEquals(GroupType.CORRECT, ScoreTracker.instance.getGroupType("06060092"));
		assertEquals(GroupType.INCORRECT, ScoreTracker.instance.getGroupType("06060437"));
		assertEquals(GroupType.UNKNOWN, ScoreTracker.instance.getGroupType("11020013"));

		// 0.7 * 0.3 - 0.3 lies between the limits
		ScoreTracker.recordAnswers(Arrays.asList(answered("06060092", false)));
		assertEquals(GroupType.NOT_SURE, ScoreTracker.instance.getGroupType("06060092"));
	}

	@Test
	public void summaryCountsTheClassesOfEachGroup() {
		ScoreTracker.recordAnswers(Arrays.asList(answered("06060092", true), answered("06060437", false)));
		ScoreReport report = ScoreTracker.buildSummary(examB());

		// Group keys take the form type/title, as GroupTest also shows.
		AnswerSummary counts = report.findByGroupId("THEME/Podmínky provozu vozidel").getSummary();
		assertEquals(1, counts.getIncorrect());
		assertEquals(0, counts.getUnknown());
		DounatChartView.DonutValues operation = counts.toChartData();
		assertEquals(1f, operation.getSuccess(), 0f);
		assertEquals(1f, operation.getFail(), 0f);
		// The one wrongly answered question is the only trouble maker.
		assertEquals(1, report.findByType(GroupType.TROUBLE_MAKERS).getGroup().getQuestionCount());
		// Every question except the two answered ones stays unknown.
		assertEquals(report.findByType(GroupType.ALL).getSummary().getTotal() - 2,
				report.findByType(GroupType.UNKNOWN).getGroup().getQuestionCount());
		// nothing starred yet: an empty group
		assertEquals(0, report.findByType(GroupType.STARRED).getSummary().getCorrectPercent());

		StarService.toggleStar("06060092");
		// The summary is rebuilt after starring. The starred question was answered correctly,
		// hence 100 percent.
		AnswerSummary starred = ScoreTracker.buildSummary(examB()).findByType(GroupType.STARRED).getSummary();
		assertEquals(1, starred.getTotal());
		assertEquals(100, starred.getCorrectPercent());
	}

	@Test
	public void passChanceIsMeasuredAgainstThePassMark() {
		// B: 50 points, pass mark 43; unknown questions count as 0.33
		assertEquals("7", ScoreTracker.buildSummary(examB()).getNote());

		List<Question> all = new ArrayList<>();
		for (Group group : examB().getGroups()) {
			for (String number : group.getQuestionNumbers()) {
				// Bare Question objects with correct answer "a" and chosen answer "a" bypass the
				// factory, so every number in the exam counts as answered correctly once.
				Question question = new Question();
				question.setNumber(number);
				question.setCorrectAnswer("a");
				question.setChosenAnswer("a");
				all.add(question);
			}
		}
		ScoreTracker.recordAnswers(all);
		// one right answer each: 0.92 of 50 points = 46, above the pass mark
		assertEquals("71", ScoreTracker.buildSummary(examB()).getNote());
	}
}
