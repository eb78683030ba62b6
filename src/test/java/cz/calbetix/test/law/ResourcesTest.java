/*
 * Covers the reference screens under Robolectric: the Resources tab's list of laws, LawActivity
 * with its paragraph list and bookmark drawer, law links in rendered explanation text, and
 * HtmlResourceActivity showing the glossary in a WebView. LawActivity is opened by intent, with a
 * LawDefinition under LAW_DEFINITION and an optional LawReference under LAW_REFERENCE. Each law
 * check reads the paragraph list's first visible position to see where the screen landed. Link
 * tests render text holding references such as /A4,,b/, click the first ClickableSpan and start
 * LawActivity with the intent that click produced.
 */
package cz.calbetix.test.law;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import app.helper.LawTextFormatter;
import cz.calbetix.autotest.R;
import cz.calbetix.test.ResourceProvider;
import cz.calbetix.test.activity.HtmlResourceActivity;
import cz.calbetix.test.activity.LawActivity;
import cz.calbetix.test.app.App;
import cz.calbetix.test.fragment.tab.ResourcesTabFragment;
import cz.calbetix.test.glossary.GlossaryResource;
import cz.calbetix.test.util.LawLinkUtils;

/** The Resources tab, the law screen and its links, and the HTML pages (law/*.txt and html/* from the assets). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ResourcesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the activity through setup and then drains the main looper, so work posted during
     * creation, such as a scroll to a reference, is done before the caller checks it.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Looks up the law definition by its letter code; with a null reference no LAW_REFERENCE extra
     * is added and the law opens at position 0.
     */
    private static LawActivity openLaw(Character code, LawReference reference) {
        Intent intent = new Intent().putExtra("LAW_DEFINITION", new ResourceProvider().getLawByCode(code));
        if (reference != null) {
            intent.putExtra("LAW_REFERENCE", reference);
        }
        return start(LawActivity.class, intent);
    }

    private static ListView paragraphs(Activity law) {
        return law.findViewById(R.id.lawItems);
    }

    /**
     * The text must be Spanned and hold at least one link; only the first is clicked, with a
     * throwaway TextView, and the intent it started is returned, not an activity.
     */
    private static Intent clickFirstLink(Activity activity, CharSequence text) {
        ClickableSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(new TextView(activity));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabListsTheLawsAndATapOpensOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its list exists when it is looked up below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ResourcesTabFragment.newInstance()).commitNow();
        idle();
        ListView list = host.findViewById(R.id.resourceList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Zákon 56/2001 Sb.", ((TextView) list.getChildAt(1).findViewById(R.id.source)).getText().toString());

        // A tap does not show the law in place; it starts LawActivity, whose intent carries the
        // LawDefinition for law/361_2000_Sb.txt.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(LawActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("law/361_2000_Sb.txt", ((LawDefinition) opened.getParcelableExtra("LAW_DEFINITION")).getAssetName());
    }

    @Test
    public void lawShowsItsParagraphsAndABookmarkTapScrollsThere() {
        LawActivity law = openLaw('A', null);
        ListView items = paragraphs(law);
        assertEquals("Zákon č. 361/2000 Sb.", ((TextView) items.getChildAt(0).findViewById(R.id.lawItemText)).getText().toString());
        assertEquals(0, items.getFirstVisiblePosition());

        ListView drawer = law.findViewById(R.id.navigation_drawer);
        // The drawer holds 3 bookmarks; tapping the second, Povinnosti řidiče, scrolls the
        // paragraph list from position 0 to 11.
        assertEquals(3, drawer.getAdapter().getCount());
        View second = drawer.getChildAt(1);
        assertEquals("Povinnosti řidiče", ((TextView) second.findViewById(R.id.lawItemText)).getText().toString());
        drawer.performItemClick(second, 1, 1);
        idle();
        assertEquals(11, items.getFirstVisiblePosition());
    }

    @Test
    public void aReferenceOpensTheLawAtThatParagraph() {
        // A LawReference of 5 and 1 opens at position 13, the same place the /A5,1/ link further
        // down reaches.
        assertEquals(13, paragraphs(openLaw('A', new LawReference("5", "1", null))).getFirstVisiblePosition());
    }

    @Test
    public void aLawLinkInAnExplanationOpensTheCitedParagraph() {
        Activity question = Robolectric.buildActivity(Activity.class).setup().get();
        CharSequence explanation = LawLinkUtils.renderParagraph(question, "Viz /A4,,b/.");
        // Rendered references use non-breaking spaces, swapped for plain ones before comparing:
        // /A4,,b/ becomes § 4 písm. b., the empty middle field giving no odst. part.
        assertEquals("Viz § 4 písm. b.", explanation.toString().replace('\u00a0', ' '));

        LawActivity law = start(LawActivity.class, clickFirstLink(question, explanation));
        // The link's intent starts LawActivity at position 8, the paragraph it cites.
        assertEquals(8, paragraphs(law).getFirstVisiblePosition());
    }

    @Test
    public void formattedExplanationLinksOnlyItsReferences() {
        Activity question = Robolectric.buildActivity(Activity.class).setup().get();
        // formatLaw renders /A5,1/ as § 5 odst. 1, keeps the words around it, and its link leads
        // to position 13.
        CharSequence explanation = LawTextFormatter.formatLaw(question, "Řidič (viz /A5,1/) musí");
        assertEquals("Řidič (viz § 5 odst. 1) musí", explanation.toString().replace('\u00a0', ' '));

        LawActivity law = start(LawActivity.class, clickFirstLink(question, explanation));
        assertEquals(13, paragraphs(law).getFirstVisiblePosition());
    }

    @Test
    public void glossaryPageListsItsTermsInCzechOrder() {
        HtmlResourceActivity page = start(HtmlResourceActivity.class, new Intent().putExtra("RESOURCE_KEY", new GlossaryResource()));
        // The page is loaded as data with the html asset folder as base URL, so relative links in
        // it resolve to the assets.
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/html/", loaded.baseUrl);
        String html = loaded.data;
        // The expected order P, Ř, Ú, V is Czech alphabetical order, while plain code-point order
        // would put V (U+0056) before Ú (U+00DA) and Ř (U+0158); Ř also gets its own letter
        // heading ahead of the Řidič entry.
        int pozemni = html.indexOf("<strong>Pozemní komunikace</strong>");
        int ridic = html.indexOf("<h2>Ř</h2><p id='Řidič'>");
        int ucastnik = html.indexOf("<strong>Účastník provozu</strong> - Každý, kdo se přímo účastní provozu na pozemní komunikaci, například řidič nebo chodec.");
        int vozidlo = html.indexOf("<strong>Vozidlo</strong>");
        // The chain starting at 0 < pozemni proves every string was found, as indexOf returns -1
        // for a missing one.
        assertTrue(html, 0 < pozemni && pozemni < ridic && ridic < ucastnik && ucastnik < vozidlo);
    }

    @Test
    public void linksStayInThePageAndBackWalksTheirHistory() {
        HtmlResourceActivity page = start(HtmlResourceActivity.class, new Intent().putExtra("RESOURCE_KEY", new GlossaryResource()));
        WebView web = page.findViewById(R.id.webView);
        shadowOf(web).pushEntryToHistory("about:blank"); // the loaded glossary data, as a WebView records it
        // Returning true means the client handles the link itself, loading it into the same
        // WebView instead of handing it on.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/html/glossary.html"));
        assertEquals("file:///android_asset/html/glossary.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("file:///android_asset/html/glossary.html");

        // The first Back steps back once in the WebView's history and keeps the page open; the
        // next Back finishes the activity.
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
