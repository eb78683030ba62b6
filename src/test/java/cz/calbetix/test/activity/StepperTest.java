/*
 * Drives the question activities under Robolectric and checks that the stepper bar's Back, Next
 * and Complete buttons, found by their Czech labels, move the ViewPager and App's current index
 * together. Each test sets the current test in the App singleton before it builds the activity.
 * The review screen is walked forward and back. The test screen is walked to its last step, where
 * Complete opens a confirmation dialog whose positive button finishes the activity and starts the
 * evaluation screen.
 */
package cz.calbetix.test.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.TestInstance;

/** The stepper bar under the question pager, as BaseQuestionActivity joins it. */
@RunWith(RobolectricTestRunner.class)
public class StepperTest {

    /**
     * Builds count minimal questions numbered q0, q1 and so on, each with answers a and b and a as
     * the correct one.
     */
    private static List<Question> questions(int count) {
        List<Question> questions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Question question = new Question();
            question.setNumber("q" + i);
            question.setQuestion("Otázka " + i);
            question.setA("ano");
            question.setB("ne");
            question.setCorrectAnswer("a");
            questions.add(question);
        }
        return questions;
    }

    /**
     * Finds a stepper button by its visible label, not by id; every child of the bar is cast to
     * Button, so a child of another type would end the test with a ClassCastException.
     */
    private static Button button(ViewGroup bar, String text) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            Button button = (Button) bar.getChildAt(i);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        // Reaching here means no child had that label, and the label becomes the failure message.
        throw new AssertionError(text);
    }

    @Test
    public void stepperMovesTheQuestionPager() {
        App.getInstance().setCurrentTest(new TestInstance(questions(3), 0));
        ViewQuestionActivity activity = Robolectric.buildActivity(ViewQuestionActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.stepperLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // On the first step Back is INVISIBLE, not GONE, so it keeps its place in the bar.
        assertEquals(View.INVISIBLE, button(bar, "Zpět").getVisibility());

        // Two Next clicks on three questions reach index 2, the last step, and both the pager and
        // App's current index must follow.
        button(bar, "Další").performClick();
        button(bar, "Další").performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, App.getInstance().getCurrentIndex());
        // A review has no Complete: the last step shows only Back.
        assertEquals(View.GONE, button(bar, "Další").getVisibility());
        assertEquals(View.GONE, button(bar, "Dokončit").getVisibility());

        button(bar, "Zpět").performClick();
        assertEquals(1, pager.getCurrentItem());
        // Moving the pager directly, not through the bar, must still hide Back, so the bar follows
        // page changes from any source.
        pager.setCurrentItem(0);
        assertEquals(View.INVISIBLE, button(bar, "Zpět").getVisibility());
    }

    @Test
    public void completeOnTheLastStepFinishesTheTest() {
        List<Question> questions = questions(2);
        for (Question question : questions) {
            question.setChosenAnswer("a");
        }
        App.getInstance().setCurrentTest(new TestInstance(questions, 0, new Group[0], true, false, 0, 0));
        TestQuestionActivity activity = Robolectric.buildActivity(TestQuestionActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.stepperLayout);
        // With two questions Complete stays GONE on the first step and shows only after Next
        // reaches the last one, where Next itself is GONE.
        assertEquals(View.GONE, button(bar, "Dokončit").getVisibility());

        button(bar, "Další").performClick();
        assertEquals(View.GONE, button(bar, "Další").getVisibility());
        // Complete does not finish at once: it shows an AlertDialog whose positive button must be
        // pressed to go on.
        button(bar, "Dokončit").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirmation posted to the main looper, so finishing and the start of the
        // next activity have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(TestEvaluationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
