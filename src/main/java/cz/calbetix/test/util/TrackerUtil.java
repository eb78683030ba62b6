/*
 * Thin wrappers that log Firebase Analytics events through the App-held instance. Most events are
 * SELECT_CONTENT with a descriptive content type and an item id. History shares log SHARE with the
 * three counts, and buy clicks log BEGIN_CHECKOUT with the remaining and maximum coin amounts.
 */
package cz.calbetix.test.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import cz.calbetix.test.app.App;
import cz.calbetix.test.app.ConfigService;
import cz.calbetix.test.coach.MockTestHistoryService;
import cz.calbetix.test.law.LawDefinition;
import cz.calbetix.test.resource.HtmlResource;

public class TrackerUtil {

    /**
     * Looked up on every call rather than cached, so it follows whatever instance App holds.
     */
    private static FirebaseAnalytics tracker() {
        return App.getInstance().getAnalytics();
    }

    private static void track(String event, Bundle bundle) {
        tracker().logEvent(event, bundle);
    }

    public static void trackInitialTestType() {
        // Content type becomes "Test type - Welcome page"; the item id is the test type saved at
        // call time.
        trackTestType("Welcome page");
    }

    public static void trackTestType() {
        trackTestType("Navigator");
    }

    public static void trackHtmlResource(HtmlResource resource) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "HTML resource");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, resource.getTitle());
        track(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void trackLawResource(LawDefinition definition) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Law resource");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, definition.getLawName());
        track(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Builds the content type by appending the event label to "Test type - ", so both callers
     * share one item-id scheme.
     */
    private static void trackTestType(String event) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Test type - " + event);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, App.getInstance().getSavedTestType());
        track(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Package-private; ShareUtil calls it after sharing. Counts go under custom int keys rather
     * than standard parameters.
     */
    static void shareHistory(MockTestHistoryService.History history) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Mock test history");
        bundle.putInt("history_total", history.getTotal());
        bundle.putInt("history_failed", history.getFailed());
        bundle.putInt("history_success", history.getSuccess());
        track(FirebaseAnalytics.Event.SHARE, bundle);
    }

    public static void trackTestTypeCleared(String testType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Test type - Cleared");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, testType);
        track(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Package-private; coins_max is read from ConfigService at call time.
     */
    static void trackBuyClicked(int coinsAmount) {
        Bundle bundle = new Bundle();
        bundle.putInt("coins_remaining", coinsAmount);
        bundle.putInt("coins_max", ConfigService.INSTANCE.getCoinMaxAmount());
        track(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);
    }

    public static void trackDarkMode(boolean dark) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Dark mode");
        // The flag is sent as the strings "Yes" or "No" in the item id.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, dark ? "Yes" : "No");
        track(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
