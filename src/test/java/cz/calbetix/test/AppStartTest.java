package cz.calbetix.test;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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

    private static void show(Activity activity) {
        try {
            Screens.png(activity);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        System.out.println("Shown: " + activity.getClass().getSimpleName() + " \"" + Screens.title(activity) + "\"");
    }

    @Test
    public void startsAtTheSplashAndReachesTheMenu() throws Exception {
        Screens.onShown = AppStartTest::show;
        Screens.launch();
        Activity welcome = Screens.follow();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        // The user picks the first type of the welcome card.
        Screens.click(welcome, "Motorka (A)");
        assertEquals(TestMenuActivity.class, Screens.follow().getClass());
        Screens.onShown = null;
    }
}
