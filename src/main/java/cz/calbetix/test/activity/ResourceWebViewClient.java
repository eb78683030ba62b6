package cz.calbetix.test.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps every navigated link inside the same WebView. Returning true marks the URL as handled
 * after it is loaded directly.
 */
public final class ResourceWebViewClient extends WebViewClient {

    ResourceWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        view.loadUrl(url);
        return true;
    }
}
