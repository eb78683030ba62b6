/*
 * Reports user actions to Firebase Analytics, most as SELECT_CONTENT events whose CONTENT_TYPE
 * names the category and whose ITEM_ID holds the chosen value. Sharing history is reported as
 * SHARE and coin checkout as BEGIN_CHECKOUT. The static methods reach the private logEvent through
 * the shared instance, and logHistoryShared and logCoinsCheckout are called on that instance.
 * Every event passes through logEvent, which fetches the analytics object from the App singleton
 * at call time and drops the event when that object is null.
 */
package app.helper;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import cz.calbetix.test.app.App;

import cz.calbetix.test.resource.HtmlResource;

import cz.calbetix.test.law.LawDefinition;

import cz.calbetix.test.coach.MockTestHistoryService;

public final class AnalyticsLogger {
    /**
     * Eagerly created singleton; the static helpers need it because logEvent and logTestType are
     * instance methods.
     */
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    private AnalyticsLogger() {
    }

    public static void logHtmlResourceSelected(final HtmlResource resource) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "HTML resource");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, resource.getTitle());
        instance.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void logLawResourceSelected(final LawDefinition resource) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Law resource");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, resource.getTitle());
        instance.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void logDarkModeSelected(final boolean enabled) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Dark mode");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, enabled ? "Yes" : "No");
        instance.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void logWelcomePage() {
        // Produces CONTENT_TYPE "Test type - Welcome page", paired with whichever test type is
        // saved at that moment.
        instance.logTestType("Welcome page");
    }

    public static void logNavigatorOpened() {
        instance.logTestType("Navigator");
    }

    /**
     * Shared by the welcome page and navigator events, so both report the currently saved test
     * type as the item.
     */
    private void logTestType(String testType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Test type - " + testType);
        // Read from the App singleton on every call rather than cached, so a later change of test
        // type shows up in the next event.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, App.Companion.getInstance().getSavedTestType());
        logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static void logTestCleared(final String examName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Test type - Cleared");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, examName);
        instance.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void logHistoryShared(final MockTestHistoryService.History history) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Mock test history");
        // Custom integer parameters carry the three history counts alongside the standard content
        // type.
        bundle.putInt("history_total", history.getTotal());
        bundle.putInt("history_failed", history.getFailed());
        bundle.putInt("history_success", history.getSuccess());
        logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    public void logCoinsCheckout(final int coinsRemaining) {
        Bundle bundle = new Bundle();
        bundle.putInt("coins_remaining", coinsRemaining);
        bundle.putInt("coins_max", 0);
        logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);
    }

    private FirebaseAnalytics getAnalytics() {
        return App.Companion.getInstance().getAnalytics();
    }

    private void logEvent(String name, Bundle bundle) {
        // Analytics is looked up again on each call, and events are discarded silently while it is
        // unavailable.
        if (getAnalytics() != null) {
            getAnalytics().logEvent(name, bundle);
        }
    }
}
