/*
 * Drives the mock exam for type B through its screens using the Screens helpers. The menu's exam
 * tab starts a test; answers are set partly by clicks and partly directly on App's question list;
 * evaluation then writes the attempt to MockTestHistoryService. Other tests cover the timeout
 * dialog, sharing a result image, and the drawer switching to another type.
 */
package cz.calbetix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.TestEvaluationActivity;
import cz.calbetix.test.activity.TestMenuActivity;
import cz.calbetix.test.activity.TestQuestionActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.model.Question;

/** Exam tab, mock exam, evaluation, history and sharing. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Before
    public void typeB() {
        // Every test runs with type B saved, which the assertions below tie to 25 questions and a
        // pass mark of 43.
        App.getInstance().saveTestType("B");
        Screens.directAsyncTasks();
    }

    private static Activity examTab() throws Exception {
        // The exam tab is page 1 of the menu's pager. Idling lets that page lay out before its
        // views are looked up.
        Activity menu = Screens.start(TestMenuActivity.class);
        ((ViewPager) menu.findViewById(R.id.viewPager)).setCurrentItem(1);
        Screens.idle();
        return menu;
    }

    @Test
    public void anAnsweredExamIsEvaluatedAndSavedToTheHistory() throws Exception {
        examTab().findViewById(R.id.startTest).performClick();
        Screens.idle();
        Activity exam = Screens.follow();
        assertEquals(TestQuestionActivity.class, exam.getClass());
        assertEquals(25, App.getInstance().getQuestions().size());
        assertEquals(43, App.getInstance().getCurrentTest().getMinimumForSuccess());
        // Allows for time passing between the start of the exam and this check: the remaining time
        // must be between 29 and 30 minutes.
        assertTrue(App.getInstance().getTestTime() > 29 * 60000 && App.getInstance().getTestTime() <= 30 * 60000);

        // The first question is answered on its page, the others as if paged through (questions
        // that the sample bank lacks have no correct answer, and "a" is wrong for them).
        Question first = App.getInstance().getQuestions().get(0);
        Screens.page(exam, 0).findViewById(R.id.optionA).performClick();
        assertEquals("a", first.getChosenAnswer());
        int points = 0;
        for (Question q : App.getInstance().getQuestions()) {
            if (q != first) {
                // A number without a correct answer still grades false with "a", because
                // isCorrectlyAnswered needs a non-null correct answer.
                q.setChosenAnswer(q.getCorrectAnswer() == null ? "a" : q.getCorrectAnswer());
            }
            // Points are summed per question rather than counted, since a question may be worth
            // more than 1.
            points += q.isCorrectlyAnswered() ? q.getPoints() : 0;
        }
        Screens.menu(exam, R.id.lib_menu_evaluate);
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Uses the same threshold as getMinimumForSuccess above, so the expected history and title
        // follow from the points.
        boolean passed = points >= 43;

        assertEquals(1, MockTestHistoryService.getHistory("B").getTotal());
        assertEquals(passed ? 1 : 0, MockTestHistoryService.getHistory("B").getSuccess());
        Activity evaluation = Screens.follow();
        assertEquals(TestEvaluationActivity.class, evaluation.getClass());
        assertEquals("" + points, Screens.texts(evaluation.findViewById(R.id.pointsOrCount)).trim());
        assertEquals(evaluation.getString(passed ? R.string.well_done : R.string.try_it_better), Screens.title(evaluation));

        // Reopening the exam tab shows the saved attempt in its history count.
        assertTrue(Screens.texts(examTab().findViewById(R.id.historyCount)).contains("1"));
    }

    @Test
    public void theEndOfTimeShowsTheTimeoutDialogAndEvaluates() throws Exception {
        App.getInstance().setCurrentTest(App.getInstance().getTestFactory().createExamTest("B").generate());
        // Only 2000 ms remain, so the timer runs out and the timeout dialog is shown.
        App.getInstance().setTestTime(2000);
        Screens.start(TestQuestionActivity.class);
        Screens.pressDialog(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(TestEvaluationActivity.class.getName(), Screens.next().getComponent().getClassName());
        // Nothing was answered, so the attempt is saved as failed.
        assertEquals(1, MockTestHistoryService.getHistory("B").getFailed());
    }

    @Test
    public void sharingHandsAnImageUriToTheChooser() throws Exception {
        // Seeds one result of 45 points for type B before the tab opens.
        MockTestHistoryService.addResult("B", 45);
        examTab().findViewById(R.id.shareButton).performClick();
        Intent chooser = Screens.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri must come from the app's FileProvider authority, and it is read from the
        // chooser's wrapped intent.
        assertEquals("cz.calbetix.autotest.fileprovider", image.getAuthority());
    }

    @Test
    public void aDrawerChangeToATypeWithoutHistoryShowsItsExamParametersAgain() throws Exception {
        MockTestHistoryService.addResult("B", 45);
        Activity menu = examTab();
        // With history for B, the summary of exam parameters is hidden. Drawer item 2 selects a
        // type with no history, which shows the summary again.
        assertEquals(View.GONE, menu.findViewById(R.id.mockTestSummary).getVisibility());
        ListView drawer = menu.findViewById(R.id.navigation_drawer);
        drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
        Screens.idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.mockTestSummary).getVisibility());
    }
}
