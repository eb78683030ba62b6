package cz.calbetix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.TestMenuActivity;
import cz.calbetix.test.activity.WelcomeActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.fragment.tab.QuestionsTabFragment;

/** Issue 8: start, welcome screen and main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Test
    public void firstStartOpensTheWelcomeScreen() throws Exception {
        Screens.launch();
        assertEquals(WelcomeActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void choosingATypeSavesItAndOpensItsMenu() throws Exception {
        Screens.launch();
        Activity welcome = Screens.follow();
        Screens.click(welcome, "Auto (B, B+E)");
        assertEquals("B", App.getInstance().getSavedTestType());
        Activity menu = Screens.follow();
        assertEquals(TestMenuActivity.class, menu.getClass());
        assertEquals("Auto (B, B+E)", Screens.title(menu));
    }

    @Test
    public void aStartWithASavedTypeGoesStraightToTheMenu() throws Exception {
        App.getInstance().saveTestType("C");
        Screens.launch();
        Activity menu = Screens.follow();
        assertEquals(TestMenuActivity.class, menu.getClass());
        assertEquals("Náklaďák (C, C+E)", Screens.title(menu));
    }

    @Test
    public void anotherTypeInTheDrawerIsSavedRetitlesTheMenuAndReloadsTheTab() throws Exception {
        App.getInstance().saveTestType("B");
        Screens.launch();
        Activity menu = Screens.follow();
        String before = Screens.find(questionsTab(menu).requireView(), android.widget.TextView.class).getText().toString();
        ListView drawer = menu.findViewById(R.id.navigation_drawer);
        // Row 1 is the header image; row 2 the first category title; row 3 is type A.
        drawer.performItemClick(drawer.getChildAt(0), 2, 0);
        Screens.idle();
        assertEquals("A", App.getInstance().getSavedTestType());
        assertEquals("Motorka (A)", Screens.title(menu));
        assertNotSame(before, Screens.find(questionsTab(menu).requireView(), android.widget.TextView.class).getText().toString());
    }

    private static QuestionsTabFragment questionsTab(Activity menu) {
        for (Fragment f : ((FragmentActivity) menu).getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionsTabFragment) {
                return (QuestionsTabFragment) f;
            }
        }
        throw new AssertionError("no questions tab");
    }
}
