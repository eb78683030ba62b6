package cz.calbetix.test;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.DialogInterface;

import androidx.viewpager.widget.ViewPager;

import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.QuestionGroupDetailActivity;
import cz.calbetix.test.activity.SettingsActivity;
import cz.calbetix.test.activity.TestEvaluationActivity;
import cz.calbetix.test.activity.TestMenuActivity;
import cz.calbetix.test.activity.WelcomeActivity;

/**
 * The start command: starts the app as Android does (the Application from the manifest, then the
 * launcher activity), follows each screen it opens and writes target/screens/&lt;Activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /**
     * Consumer.accept cannot throw checked exceptions, so a failed PNG write is rethrown as an
     * AssertionError and fails the test.
     */
    private static void show(Activity activity) {
        try {
            Screens.png(activity);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        System.out.println("Shown: " + activity.getClass().getSimpleName() + " \"" + Screens.title(activity) + "\"");
    }

    @Test
    public void startsAtTheSplashAndReachesEachScreen() throws Exception {
        // The hook is set before launch so that the splash screen is captured too.
        Screens.onShown = AppStartTest::show;
        Screens.launch();
        Activity welcome = Screens.follow();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        // The user picks the first type of the welcome card.
        Screens.click(welcome, "Motorka (A)");
        Activity menu = Screens.follow();
        assertEquals(TestMenuActivity.class, menu.getClass());

        // The main jobs from the menu: a group's detail, a mock exam and its evaluation, settings.
        Screens.directAsyncTasks();
        Screens.click(menu, menu.getString(R.string.coach_all_ques));
        assertEquals(QuestionGroupDetailActivity.class, Screens.follow().getClass());
        ((ViewPager) menu.findViewById(R.id.viewPager)).setCurrentItem(1);
        Screens.idle();
        menu.findViewById(R.id.startTest).performClick();
        Screens.idle();
        Activity exam = Screens.follow();
        // One question is answered before evaluating, so the evaluation screen shows a result.
        Screens.page(exam, 0).findViewById(R.id.optionB).performClick();
        Screens.menu(exam, R.id.lib_menu_evaluate);
        Screens.pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(TestEvaluationActivity.class, Screens.follow().getClass());
        Screens.start(SettingsActivity.class);
        // onShown is static, so it is cleared here; otherwise later tests in the same JVM would
        // keep writing screenshots.
        Screens.onShown = null;
    }
}
