/*
 * Supplies the store name and a store details-page URI for the app. getStoreUri and getShareUri
 * both build the same URI from the same app id through buildStoreUri.
 */
package app.helper;

import android.net.Uri;

public final class StoreLink {

    public static final StoreLink instance = new StoreLink();

    private StoreLink() {
    }

    private Uri buildStoreUri(final String galaxyPrefix, final String appId) {
        return Uri.parse("https://play.google.com/store/apps/details?id=" + appId);
    }

    public Uri getStoreUri() {
        return buildStoreUri("", "org.example.autotest");
    }

    public String getStoreName() {
        return "Google Play";
    }

    public Uri getShareUri() {
        return buildStoreUri("", "org.example.autotest");
    }
}
