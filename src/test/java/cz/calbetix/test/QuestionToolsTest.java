/*
 * Checks the tools of the question screens with Robolectric: toggling a star, the issue report
 * mail, full-text search and the image zoom. Each test runs with type B and inline AsyncTasks, and
 * uses the first sample bank question of B as its subject. The star test counts the Starred group
 * through a freshly built score summary. The search tests start SearchActivity with a query, tap a
 * result row by the question number in its tag, and check which test App holds as current before
 * and after the tap. The zoom test sends raw touch events and reads the view's zoom position by
 * reflection.
 */
package cz.calbetix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.Normalizer;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.test.summary.ScoreTracker;
import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.SearchActivity;
import cz.calbetix.test.activity.ViewQuestionActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.model.GroupType;
import cz.calbetix.test.model.Question;
import cz.calbetix.test.model.TestInstance;

/** Star, report, search and the image zoom on the question screens. */
@RunWith(RobolectricTestRunner.class)
public class QuestionToolsTest {
    /**
     * The first question that Screens.bank("B") returns, set again before each test.
     */
    private Question question;

    @Before
    public void aQuestionOfB() {
        // Inline AsyncTasks let search results and screens load during idle() without extra
        // waiting.
        App.getInstance().saveTestType("B");
        Screens.directAsyncTasks();
        question = Screens.bank("B").get(0);
    }

    /**
     * Builds a new practice test and summary on each call, so the count reflects the stars stored
     * at that moment; for example, it is 0 before any toggle.
     */
    private static int starred() {
        return ScoreTracker.buildSummary(App.getInstance().getTestFactory().createPracticeTest("B"))
                .findByType(GroupType.STARRED).getGroup().getQuestionCount();
    }

    private Activity review() throws Exception {
        // Opens the question screen on a test of the first two bank questions with 0 as the second
        // argument; the report test expects its mail to name question, the first of them.
        App.getInstance().setCurrentTest(new TestInstance(Screens.bank("B").subList(0, 2), 0));
        return Screens.start(ViewQuestionActivity.class);
    }

    @Test
    public void theStarPutsTheQuestionIntoTheStarredGroupAndTakesItOut() throws Exception {
        Activity screen = review();
        Screens.menu(screen, R.id.toggle_star);
        // One toggle adds the question and the next removes it again, so the group goes from 1
        // back to 0.
        assertEquals(1, starred());
        Screens.menu(screen, R.id.toggle_star);
        assertEquals(0, starred());
    }

    @Test
    public void theReportActionStartsAMailNamingTheQuestion() throws Exception {
        Activity screen = review();
        Screens.menu(screen, R.id.report_issue);
        // The report action first asks in a dialog; only its positive button starts the mail.
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        Intent mail = Screens.next();
        // The mail may be wrapped in a chooser, in which case the real intent sits in
        // EXTRA_INTENT.
        if (Intent.ACTION_CHOOSER.equals(mail.getAction())) {
            mail = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject must end with a space and the question number.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" " + question.getNumber()));
    }

    private static ListView search(String query) throws Exception {
        // Starts the search screen as a search intent would, with the text in the "query" extra.
        Activity screen = Screens.start(new Intent(Intent.ACTION_SEARCH).putExtra("query", query)
                .setClass(RuntimeEnvironment.getApplication(), SearchActivity.class));
        return screen.findViewById(R.id.searchResultListView);
    }

    @Test
    public void searchFindsAWordWithAndWithoutDiacriticsAndOpensTheTappedQuestion() throws Exception {
        String word = null;
        // Splits the question text on runs of non-letters and takes the first word over four
        // letters whose NFKD form differs, which means it holds a letter that decomposes, such as
        // an accented one. If the question has no such word, word stays null and the normalize
        // call below throws.
        for (String w : question.getQuestion().split("[^\\p{L}]+")) {
            if (w.length() > 4 && !w.equals(Normalizer.normalize(w, Normalizer.Form.NFKD))) {
                word = w;
                break;
            }
        }
        // Drops the combining marks from the decomposed word, for example "café" becomes "cafe".
        String plain = Normalizer.normalize(word, Normalizer.Form.NFKD).replaceAll("\\p{M}", "");
        ListView accented = search(word);
        // The upper-cased plain word must find as many hits as the accented one, so the search
        // ignores both case and diacritics.
        ListView results = search(plain.toUpperCase());
        assertEquals(accented.getAdapter().getCount(), results.getAdapter().getCount());
        int position = -1;
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            // Each result row carries its question number as a String tag.
            String number = (String) results.getAdapter().getView(i, null, results).getTag();
            Question found = App.getInstance().getQuestionFactory().createQuestion(number);
            // Each hit must contain the plain word once its question text, options a to c and
            // explanation are folded the same way.
            assertTrue(Normalizer.normalize(found.getQuestion() + found.getA() + found.getB() + found.getC() + found.getExplanation(), Normalizer.Form.NFKD)
                    .replaceAll("\\p{M}", "").toUpperCase().contains(plain.toUpperCase()));
            if (found.getNumber().equals(question.getNumber())) {
                position = i;
            }
        }
        assertTrue(position >= 0);
        results.performItemClick(results.getAdapter().getView(position, null, results), position, position);
        assertEquals(ViewQuestionActivity.class.getName(), Screens.next().getComponent().getClassName());
        // The tapped question is the current one in App.
        assertEquals(question.getNumber(), App.getInstance().getQuestions().get(App.getInstance().getCurrentIndex()).getNumber());
    }

    @Test
    public void aHitOpenedDuringATestLeavesThatTestCurrentOnReturn() throws Exception {
        // The test in progress holds bank questions 1 and 2, and the search looks up question 0 by
        // its number, so the hit is not part of it.
        TestInstance inProgress = new TestInstance(Screens.bank("B").subList(1, 3), 1);
        App.getInstance().setCurrentTest(inProgress);
        ListView results = search(question.getNumber());
        // Kept because follow() below replaces Screens.last with the opened screen.
        ActivityController<? extends Activity> searchScreen = Screens.last;
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        // Paused before the opened screen starts, in the order Android uses when one screen covers
        // another.
        searchScreen.pause();
        Screens.follow();
        assertEquals(question.getNumber(), App.getInstance().getQuestions().get(0).getNumber());
        // Resuming the search screen must bring the covered test back as the current one, the same
        // object and not a copy.
        searchScreen.resume();
        assertSame(inProgress, App.getInstance().getCurrentTest());
    }

    @Test
    public void theImageZoomFollowsTheFingerFromTheFirstMove() throws Exception {
        App.getInstance().setCurrentTest(new TestInstance(Collections.singletonList(
                App.getInstance().getQuestionFactory().createQuestion("08120016")), 0));
        View image = Screens.page(Screens.start(ViewQuestionActivity.class), 0).findViewById(R.id.questionImage);
        // Every touch below lands at the image centre.
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // the press zooms from 1 with the next frames; the finger moves before them
        ShadowChoreographer.setPaused(true);
        // With frames paused, 100 ms pass without any zoom frame running, so both moves arrive
        // before the zoom has grown.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, x, y, 0));
        // Moves the finger 10 px right, 10 ms after the first move at the press point.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_MOVE, x + 10, y, 0));
        // zoomPos is a declared field of the image view's class and is read by reflection.
        Field zoomPos = image.getClass().getDeclaredField("zoomPos");
        zoomPos.setAccessible(true);
        // Already on the first move, the zoom position has gone 10 px the other way from the
        // finger, within half a pixel.
        assertEquals(x - 10, ((PointF) zoomPos.get(image)).x, 0.5f);
    }
}
