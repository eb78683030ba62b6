/*
 * Ad hooks whose initialize and requestAd bodies do no work.
 */
package cz.calbetix.test.util;

import android.app.Activity;

import cz.calbetix.test.app.App;

public class AdsUtil {
    public static void initialize(App app) {
    }

    public static void requestAd(Activity activity) {
    }
}
