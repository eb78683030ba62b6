/*
 * Checks EvaluationService.evaluate, which scores the TestInstance the App singleton holds as
 * current. One test uses a generated B exam, first untouched and then with every answer set to e.
 * The other builds a three-question test from fixed question files, so points, rates and group
 * minimums can be traced by hand.
 */
package cz.calbetix.test.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.QuestionFactory;
import cz.calbetix.test.model.TestInstance;

@RunWith(RobolectricTestRunner.class)
public class EvaluationServiceTest {

	@Test
	public void evaluatesAFinishedExam() {
		TestInstance exam = App.getInstance().getTestFactory().createExamTest("B").generate();
		App.getInstance().setCurrentTest(exam);
		Evaluation skipped = EvaluationService.evaluate();
		// A fresh B exam has 25 questions and none answered, so all are skipped and its 0 points
		// fall short of the 43 required.
		assertEquals(25, skipped.getQuestionSkipped());
		assertEquals(0, skipped.getQuestionAnswered());
		assertEquals(43, skipped.getRequired());
		assertFalse(skipped.isSuccess());

		for (Question question : exam.getQuestions()) {
			// e is taken as wrong for every question, so all 25 count as answered with 0 points.
			question.setChosenAnswer("e");
		}
		Evaluation wrong = EvaluationService.evaluate();
		assertEquals(25, wrong.getQuestionAnswered());
		assertEquals(0, wrong.getPoints());
		// Once every question is answered, the points of answered questions equal the test's
		// total.
		assertEquals(wrong.getTotalPoints(), wrong.getPointsAnswered());
		// The group list stays empty here even though the exam failed.
		assertTrue(wrong.getGroupEvaluations().isEmpty());
	}

	// terms (2 points) right; drive (2) wrong and operation (1) skipped, both in the second group
	private static Evaluation evaluate(int required, int groupMinimum) {
		QuestionFactory factory = App.getInstance().getQuestionFactory();
		Question terms = factory.createQuestion("10060013");
		Question drive = factory.createQuestion("10040028");
		Question operation = factory.createQuestion("06060092");
		terms.setChosenAnswer(terms.getCorrectAnswer());
		drive.setChosenAnswer("e");
		// Only the second group's last constructor argument varies, passed in as groupMinimum; the
		// first group's is 0.
		Group[] groups = {
				new Group("Pojmy", GroupType.THEME, false, 1, new String[] { "10060013" }, 0),
				new Group("Jízda", GroupType.THEME, false, 2, new String[] { "10040028", "06060092" }, groupMinimum) };
		App.getInstance().setCurrentTest(
				new TestInstance(Arrays.asList(terms, drive, operation), 0, groups, false, false, required, 0));
		return EvaluationService.evaluate();
	}

	@Test
	public void successNeedsThePassMarkAndEachGroupMinimum() {
		// With a pass mark of 2, terms scores 2 of a total 2+2+1 = 5; the answered questions,
		// terms and drive, carry 2+2 = 4 points, and operation is the one skip.
		Evaluation passed = evaluate(2, 0);
		assertEquals(2, passed.getPoints());
		assertEquals(5, passed.getTotalPoints());
		assertEquals(4, passed.getPointsAnswered());
		assertEquals(2, passed.getQuestionAnswered());
		assertEquals(1, passed.getQuestionSkipped());
		// The rate is 2/5 = 40 over all points and 2/4 = 50 when the flag limits it to the points
		// of answered questions.
		assertEquals(40, passed.getSuccessRate(false));
		assertEquals(50, passed.getSuccessRate(true));
		assertTrue(passed.isSuccess());
		// With both group minimums met, no group appears in the list.
		assertTrue(passed.getGroupEvaluations().isEmpty());

		// Raising the pass mark to 3 fails the test with the same 2 points.
		assertFalse(evaluate(3, 0).isSuccess());

		// A minimum of 1 for the second group, which scores 0 of its 2+1 = 3 points, fails the
		// whole test although the 2-point pass mark is reached, and only that group is listed.
		Evaluation groupFailed = evaluate(2, 1);
		assertFalse(groupFailed.isSuccess());
		GroupEvaluation drive = groupFailed.getGroupEvaluations().get(0);
		assertEquals(1, groupFailed.getGroupEvaluations().size());
		assertEquals(0, drive.getPoints());
		assertEquals(3, drive.getMaxPoints());
		assertFalse(drive.isSuccess());
	}
}
