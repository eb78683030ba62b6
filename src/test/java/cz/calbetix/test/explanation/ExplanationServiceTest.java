/*
 * Checks the explanation vote against a local ExplanationServer started before and stopped after
 * each test. A vote runs RequestExplanationAsyncTask for a question and waits for the count it
 * returns. explanationRequested records which question numbers were voted on, whether the request
 * reached the server or not. The last test goes through the question screen, tapping its vote view
 * and reading the text shown afterwards.
 */
package cz.calbetix.test.explanation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import cz.calbetix.autotest.R;
import cz.calbetix.test.Screens;
import cz.calbetix.test.activity.ViewQuestionActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.TestInstance;
import server.ExplanationServer;

/** The vote goes to the replacement server through the http.proxyHost/http.proxyPort setting. */
@RunWith(RobolectricTestRunner.class)
public class ExplanationServiceTest {
    private ExplanationServer server;

    @Before
    public void startServer() throws Exception {
        // The http.proxyPort system property must be set, since Integer.getInteger returns null
        // without it and unboxing that null throws.
        server = new ExplanationServer(Integer.getInteger("http.proxyPort"));
        server.start();
    }

    @After
    public void stopServer() {
        // The null check covers the test that stops the server itself and clears the field.
        if (server != null) {
            server.stop();
        }
    }

    private static int vote(String number) throws Exception {
        Question question = new Question();
        question.setNumber(number);
        // get() blocks until the background task has returned its vote count.
        return new ExplanationService.RequestExplanationAsyncTask().execute(question).get();
    }

    @Test
    public void voteMarksTheQuestionAsRequestedAndReturnsItsCount() throws Exception {
        assertFalse(ExplanationService.explanationRequested("101"));
        // Counts are kept per question number: 101 goes from 1 to 2, while 102 starts again at 1.
        assertEquals(1, vote("101"));
        assertTrue(ExplanationService.explanationRequested("101"));
        assertEquals(2, vote("101"));
        assertEquals(1, vote("102"));
    }

    @Test
    public void failedVoteCountsZeroAndStillMarksTheQuestion() throws Exception {
        server.stop();
        server = null;
        // With no server to answer, the vote yields 0, yet the question still counts as requested.
        assertEquals(0, vote("103"));
        assertTrue(ExplanationService.explanationRequested("103"));
    }

    @Test
    public void theVoteOfAQuestionWithoutExplanationShowsTheAcceptedText() throws Exception {
        App.getInstance().saveTestType("B");
        Screens.directAsyncTasks();
        // Takes the second question number of the first group of the B practice test and loads
        // that question as the only one of a new current test.
        String number = App.getInstance().getTestFactory().createPracticeTest("B").getGroups()[0].getQuestionNumbers()[1];
        Question plain = App.getInstance().getQuestionFactory().createQuestion(number);
        App.getInstance().setCurrentTest(new TestInstance(Collections.singletonList(plain), 0));
        Activity screen = Screens.start(ViewQuestionActivity.class);
        View page = Screens.page(screen, 0);
        // The vote view shows for this question, and after the tap the explanation area holds the
        // accepted-request string.
        assertEquals(View.VISIBLE, page.findViewById(R.id.explanationVote).getVisibility());
        page.findViewById(R.id.explanationVote).performClick();
        Screens.idle();
        assertEquals(screen.getString(R.string.explanation_request_accepted),
                ((TextView) page.findViewById(R.id.explanationText)).getText().toString());
        assertTrue(ExplanationService.explanationRequested(number));
    }
}
