/*
 * Drives the practice flow with Robolectric through the Screens helpers: a test starts a screen,
 * clicks a view by its text or runs a menu action, then follows the started intent to the next
 * screen and checks the state that App holds. The first test stars three sample questions, opens
 * the group detail from the menu, practises two questions with one right and one wrong answer, and
 * expects both scores to be stored after the evaluation. The other two tests check that the menu's
 * unknown count falls by the answers recorded, and that reopening the question list can jump back
 * to a stored row.
 */
package cz.calbetix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.FeedbackQuestionActivity;
import cz.calbetix.test.activity.QuestionGroupDetailActivity;
import cz.calbetix.test.activity.TestEvaluationActivity;
import cz.calbetix.test.activity.TestMenuActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.star.StarService;
import app.test.summary.ScoreTracker;
import app.helper.ThemeHelper;

/** Group detail and practice with feedback. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Option card ids in letter order, so index 0 is answer a and index 3 is answer d.
     */
    private static final int[] OPTIONS = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};

    /**
     * Maps a lower-case answer letter to its card id, for example "c" gives 'c' - 'a' = 2 and so
     * R.id.optionC; any other letter falls outside the array and throws.
     */
    private static int option(String letter) {
        return OPTIONS[letter.charAt(0) - 'a'];
    }

    @Test
    public void practisingAGroupGivesFeedbackAndEndsInTheEvaluation() throws Exception {
        App app = App.getInstance();
        app.saveTestType("B");
        // The practice question count preference is set to "2" so that the practice below holds
        // exactly two questions; commit() writes it before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.practiceQuestionCount_key), "2").commit();
        // AsyncTasks then run their background part inline, so idle() alone delivers their
        // results.
        Screens.directAsyncTasks();

        // Three starred questions of the sample bank make the Starred group.
        for (Question q : Screens.bank("B").subList(0, 3)) {
            // Starring the first three bank questions gives the group detail list three question
            // rows.
            StarService.toggleStar(q.getNumber());
        }
        Activity menu = Screens.start(TestMenuActivity.class);
        // Clicks the view showing this text, or its nearest clickable parent; follow() then builds
        // the screen that the click started.
        Screens.click(menu, app.getString(R.string.coach_started));
        Activity detail = Screens.follow();
        assertEquals(QuestionGroupDetailActivity.class, detail.getClass());
        // The list holds the header row and the three questions.
        assertEquals(4, ((ListView) detail.findViewById(R.id.questionList)).getAdapter().getCount());

        detail.findViewById(R.id.practice).performClick();
        // Runs the queued main-looper work so that the practice screen has been started before
        // follow() reads the next intent.
        Screens.idle();
        Activity practice = Screens.follow();
        assertEquals(FeedbackQuestionActivity.class, practice.getClass());
        // Two questions, matching the count preference set above.
        assertEquals(2, app.getQuestions().size());

        Question first = app.getQuestions().get(0);
        // A correct answer shows the explanation and then moves on by itself; idling the looper
        // for 600 ms lets that move run, so the index becomes 1.
        Screens.page(practice, 0).findViewById(option(first.getCorrectAnswer())).performClick();
        assertEquals(View.VISIBLE, Screens.page(practice, 0).findViewById(R.id.explanation).getVisibility());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, app.getCurrentIndex());

        Question second = app.getQuestions().get(1);
        // Picks any letter other than the correct one: "b" when the correct answer is "a",
        // otherwise "a".
        String wrong = "a".equals(second.getCorrectAnswer()) ? "b" : "a";
        Screens.page(practice, 1).findViewById(option(wrong)).performClick();
        assertEquals(wrong, second.getChosenAnswer());
        // The wrong choice is red and the correct answer green.
        assertEquals(ThemeHelper.instance.resolveThemeAttribute(practice, R.attr.colorChartFail),
                ((CardView) Screens.page(practice, 1).findViewById(option(wrong))).getCardBackgroundColor().getDefaultColor());
        // Both colours are resolved from the practice screen's theme, so the check holds under any
        // theme the test runs with.
        assertEquals(ThemeHelper.instance.resolveThemeAttribute(practice, R.attr.colorChartSuccess),
                ((CardView) Screens.page(practice, 1).findViewById(option(second.getCorrectAnswer()))).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.VISIBLE, Screens.page(practice, 1).findViewById(R.id.explanation).getVisibility());

        Screens.menu(practice, R.id.lib_menu_evaluate);
        assertEquals(TestEvaluationActivity.class, Screens.follow().getClass());
        // After the evaluation, the "question-score" preferences hold an entry for each answered
        // question number.
        assertTrue(app.getSharedPreferences("question-score", 0).contains(first.getNumber()));
        assertTrue(app.getSharedPreferences("question-score", 0).contains(second.getNumber()));
    }

    /**
     * Reads the last number among the shown texts of the view. (?s) lets .*? span the newlines
     * that texts() puts between views, and \D*$ keeps only the final run of digits, so
     * "Unknown\n12\n" gives 12. Text without digits is left unchanged by replaceAll, and parseInt
     * then throws.
     */
    private static int count(View icon) {
        return Integer.parseInt(Screens.texts(icon).replaceAll("(?s).*?(\\d+)\\D*$", "$1"));
    }

    @Test
    public void theTabCountsRecordedAnswers() throws Exception {
        App.getInstance().saveTestType("B");
        Activity menu = Screens.start(TestMenuActivity.class);
        int unknown = count(menu.findViewById(R.id.statUnknown));
        java.util.List<Question> answered = Screens.bank("B").subList(0, 2);
        answered.get(0).setChosenAnswer(answered.get(0).getCorrectAnswer());
        answered.get(1).setChosenAnswer("a".equals(answered.get(1).getCorrectAnswer()) ? "b" : "a");
        // Records one right and one wrong answer. Starting the menu again afterwards makes it read
        // the counts anew, and both answers leave the unknown count.
        ScoreTracker.recordAnswers(answered);
        menu = Screens.start(TestMenuActivity.class);
        assertEquals(unknown - 2, count(menu.findViewById(R.id.statUnknown)));
    }


    @Test
    public void continueFromReopensTheListAtTheStoredRow() throws Exception {
        // As on a phone, where a list is touched and keeps no selection that would scroll it.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        App.getInstance().saveTestType("B");
        Activity menu = Screens.start(TestMenuActivity.class);
        Screens.click(menu, App.getInstance().getString(R.string.all_questions));
        Activity detail = Screens.follow();
        ((ListView) detail.findViewById(R.id.questionList)).setSelection(10);
        Screens.idle();
        // Screens.last is the detail screen's controller; pausing and stopping it leaves the list
        // as it would be when the user goes back.
        Screens.last.pause().stop();
        Screens.click(menu, App.getInstance().getString(R.string.all_questions));
        detail = Screens.follow();
        // continueFromX is formatted with the row set above, so the text to click reads with 10.
        Screens.click(detail, App.getInstance().getString(R.string.continueFromX, 10));
        // The first visible row is the stored one, which shows that the click scrolled the list
        // without any selection left over.
        assertEquals(10, ((ListView) detail.findViewById(R.id.questionList)).getFirstVisiblePosition());
    }
}
