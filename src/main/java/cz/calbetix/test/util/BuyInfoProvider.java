/*
 * Gates premium features and shows the buy prompt. A full-version flag and a calendar-limited
 * promotion decide availability, and paidFeatureRequested builds a two-button dialog that either
 * opens the store page of the full version or lets the user continue. With isFullVersion returning
 * true, premium features report available and the promotion reports inactive.
 */
package cz.calbetix.test.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import cz.calbetix.test.BuildConfig;
import cz.calbetix.test.R;
import cz.calbetix.test.dialog.YesNoDialog;

import java.util.Calendar;

import org.jetbrains.annotations.NonNls;

public class BuyInfoProvider {

    @NonNls
    private static final String DOUBLE_BREAK = "<br /><br />";

    public static boolean isFullVersion() {
        return true;
    }

    public static boolean isPremiumFeatureAvailable() {
        return isFullVersion() || isChristmasPromo();
    }

    /**
     * The window is checked against the device's current local date; Calendar.MONTH is zero-based,
     * hence the comparison with Calendar constants rather than numbers.
     */
    public static boolean isChristmasPromo() {
        if (isFullVersion()) {
            return false;
        }
        // christmas promotion only in special dates
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int date = calendar.get(Calendar.DATE);
        return (year == 2016 && month == Calendar.DECEMBER) // Christmas promo starts
                || (year == 2017 && month == Calendar.JANUARY && date == 1); // Christmas promo ends in NY
    }

    public static void paidFeatureRequested(Activity activity, int questionCount, @Nullable Runnable continueCallback) {
        String title;
        String message;
        String negativeButton;

        // A zero count means no coins are left, so the text offers waiting; any other count states
        // how many questions remain and offers continuing.
        if (questionCount == 0) {
            title = activity.getString(R.string.you_have_no_more_coins);
            message = activity.getString(R.string.unlimited_practice_is_available_in_full_version_only) + DOUBLE_BREAK +
                    activity.getString(R.string.wait_for_new_coins_or_buy_full_version) + DOUBLE_BREAK +
                    activity.getString(R.string.statistics_will_be_imported_in_full_version);
            negativeButton = activity.getString(R.string.coins_wait);
        } else {
            title = activity.getString(R.string.lack_of_coins);
            // questionCount both selects the plural form and is passed as its format argument.
            message = activity.getResources().getQuantityString(R.plurals.you_only_can_practice_xxx_questions, questionCount, questionCount) + DOUBLE_BREAK +
                    activity.getString(R.string.or_buy_full_version_and_practice_unlimited) + DOUBLE_BREAK +
                    activity.getString(R.string.statistics_will_be_imported_in_full_version);
            negativeButton = activity.getString(R.string.coins_continue);
        }
        new YesNoDialog(activity, title, message,
                activity.getString(R.string.demo_buy_now), negativeButton,
                () -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ShareUtil.GOOGLE_PLAY_URL + BuildConfig.FULL_VERSION_PACKAGE));
                    // NO_HISTORY keeps the store activity out of the back stack, and NEW_DOCUMENT
                    // opens it as a separate recents entry.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    activity.startActivity(intent);

                    TrackerUtil.trackBuyClicked(questionCount);
                },
                () -> {
                    if (continueCallback != null) {
                        continueCallback.run();
                    }
                }
        ).show();
    }
}
