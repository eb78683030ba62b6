/*
 * Checks start-up and the main menu with Robolectric, from the launcher activity that the manifest
 * names. Without a saved type the start leads to the welcome screen, and with a saved type it goes
 * straight to the menu, titled by that type. Choosing a type, on the welcome screen or in the
 * drawer, saves it and updates the menu. The last test reuses a highlighted drawer row for another
 * type and expects the highlight to be cleared.
 */
package cz.calbetix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helper.ThemeHelper;
import cz.calbetix.autotest.R;
import cz.calbetix.test.activity.TestMenuActivity;
import cz.calbetix.test.activity.WelcomeActivity;
import cz.calbetix.test.app.App;

/** Start, welcome screen and main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Test
    public void firstStartOpensTheWelcomeScreen() throws Exception {
        // Each test starts with no saved type, so the launcher screen starts the welcome screen.
        Screens.launch();
        assertEquals(WelcomeActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void choosingATypeSavesItAndOpensItsMenu() throws Exception {
        Screens.launch();
        Activity welcome = Screens.follow();
        // Clicks the view that shows this type label, or its nearest clickable parent.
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
        // The card texts for type B, compared once the drawer has switched to A.
        String before = Screens.texts(menu.findViewById(R.id.allQuestionsCard));
        ListView drawer = menu.findViewById(R.id.navigation_drawer);
        // Row 0 is the header image, row 1 the first category title, row 2 type A.
        drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
        Screens.idle();
        assertEquals("A", App.getInstance().getSavedTestType());
        assertEquals("Motorka (A)", Screens.title(menu));
        // Different texts show that the tab was reloaded for the new type.
        assertNotEquals(before, Screens.texts(menu.findViewById(R.id.allQuestionsCard)));
    }

    @Test
    public void aRecycledDrawerRowOfTheSavedTypeLosesItsHighlight() throws Exception {
        App.getInstance().saveTestType("B");
        Screens.launch();
        Activity menu = Screens.follow();
        ListView drawer = menu.findViewById(R.id.navigation_drawer);
        // With B saved, the test expects row 3 to be its row, so that row is highlighted and its
        // title is not in the primary text colour.
        View row = drawer.getAdapter().getView(3, null, drawer);
        TextView title = row.findViewById(R.id.navigatorItemTitle);
        int primary = ThemeHelper.instance.resolveThemeAttribute(menu, android.R.attr.textColorPrimary);
        assertNotEquals(primary, title.getCurrentTextColor());
        // Passes the highlighted row as the recycled view for row 2 (type A), so the adapter has
        // to reset its colour and background.
        drawer.getAdapter().getView(2, row, drawer);
        assertEquals("Motorka (A)", title.getText().toString());
        assertEquals(primary, title.getCurrentTextColor());
        assertFalse(row.findViewById(R.id.groupContainer).getBackground() instanceof ColorDrawable);
    }
}
