package cz.calbetix.test.explanation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.calbetix.test.model.Question;
import server.ExplanationServer;

/** The vote goes to the replacement server through the http.proxyHost/http.proxyPort setting. */
@RunWith(RobolectricTestRunner.class)
public class ExplanationServiceTest {
    private ExplanationServer server;

    @Before
    public void startServer() throws Exception {
        server = new ExplanationServer(Integer.getInteger("http.proxyPort"));
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static int vote(String number) throws Exception {
        Question question = new Question();
        question.setNumber(number);
        return new ExplanationService.RequestExplanationAsyncTask().execute(question).get();
    }

    @Test
    public void voteMarksTheQuestionAsRequestedAndReturnsItsCount() throws Exception {
        assertFalse(ExplanationService.explanationRequested("101"));
        assertEquals(1, vote("101"));
        assertTrue(ExplanationService.explanationRequested("101"));
        assertEquals(2, vote("101"));
        assertEquals(1, vote("102"));
    }

    @Test
    public void failedVoteCountsZeroAndStillMarksTheQuestion() throws Exception {
        server.stop();
        server = null;
        assertEquals(0, vote("103"));
        assertTrue(ExplanationService.explanationRequested("103"));
    }
}
