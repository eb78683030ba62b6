package cz.calbetix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.test.summary.ScoreTracker;
import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.ViewQuestionActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.TestInstance;

/** Issue 11: star and report on the question screens. */
@RunWith(RobolectricTestRunner.class)
public class QuestionToolsTest {
    private Question question;

    @Before
    public void aQuestionOfB() {
        App.getInstance().saveTestType("B");
        Screens.directAsyncTasks();
        question = Screens.bank("B").get(0);
    }

    private static int starred() {
        return ScoreTracker.buildSummary(App.getInstance().getTestFactory().createPracticeTest("B"))
                .findByType(GroupType.STARRED).getGroup().getQuestionCount();
    }

    private Activity review() throws Exception {
        App.getInstance().setCurrentTest(new TestInstance(Screens.bank("B").subList(0, 2), 0));
        return Screens.start(ViewQuestionActivity.class);
    }

    @Test
    public void theStarPutsTheQuestionIntoTheStarredGroupAndTakesItOut() throws Exception {
        Activity screen = review();
        Screens.menu(screen, R.id.toggle_star);
        assertEquals(1, starred());
        Screens.menu(screen, R.id.toggle_star);
        assertEquals(0, starred());
    }

    @Test
    public void theReportActionStartsAMailNamingTheQuestion() throws Exception {
        Activity screen = review();
        Screens.menu(screen, R.id.report_issue);
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        Intent mail = Screens.next();
        if (Intent.ACTION_CHOOSER.equals(mail.getAction())) {
            mail = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" " + question.getNumber()));
    }

}
