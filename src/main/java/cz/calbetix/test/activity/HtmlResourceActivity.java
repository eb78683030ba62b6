/*
 * Shows an HTML help resource, passed as a Parcelable intent extra, in a WebView with its title
 * and source in the toolbar. The HTML comes from an asset file when the resource names one,
 * otherwise from the resource's inline text. In dark mode a CSS class is injected into the body
 * tag. The content is loaded against the app's asset html folder so that relative links and images
 * resolve there. Back steps through WebView history before it closes the screen.
 */
package cz.calbetix.test.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import app.binding.HtmlResourceActivityBinding;
import app.binding.ToolbarBinding;
import app.helper.AppInitializer;
import app.helper.ThemeHelper;
import app.helper.ToolbarSetup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;

import cz.calbetix.test.resource.HtmlResource;

public final class HtmlResourceActivity extends Activity {

    private HtmlResourceActivityBinding binding;
    private HtmlResource resource;

    /**
     * Reads the asset line by line and joins the lines with no separators, because readLine strips
     * line terminators. This is harmless for HTML, where whitespace between tags rarely matters.
     * On an IOException the exception's text is returned and shown as the page instead of the
     * content.
     */
    private String readAssetText(String assetPath) {
        try {
            InputStream inputStream = getAssets().open(assetPath);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();

            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    bufferedReader.close();
                    String text = stringBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(text, "{\n            val `in` =\u2026ffer.toString()\n        }");
                    return text;
                }

                stringBuilder.append(line);
            }
        } catch (IOException e) {
            return e.toString();
        }
    }

    private void bindToolbar(ToolbarBinding toolbar) {

        toolbar.toolbar.setTitle(resource.getTitle());
        toolbar.toolbar.setSubtitle(resource.getSource());
    }


    @Override
    public void onBackPressed() {

        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HtmlResourceActivityBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // The resource must be present under RESOURCE_KEY. checkNotNull throws if the activity was
        // started without it.
        resource = getIntent().getParcelableExtra("RESOURCE_KEY");
        Intrinsics.checkNotNull(resource);

        var toolbar = binding.toolbarLayout;
        bindToolbar(toolbar);
        ToolbarSetup.setupBackNavigation(toolbar, this);
        ToolbarSetup.setupSearch(toolbar, this);

        AppInitializer.instance.setupActivity(this);


        // An asset path takes precedence over inline HTML. If both are null, the check on the next
        // line throws.
        String html = resource.getAssetPath() != null ? readAssetText(resource.getAssetPath()) : resource.getHtml();
        Intrinsics.checkNotNull(html);
        if (ThemeHelper.instance.isDarkMode(this)) {
            // Only an exact bare "<body>" tag is rewritten. A body tag that already has attributes
            // is left unchanged, and the dark class is not applied.
            html = html.replace("<body>", "<body class='dark'>");
        }

        // The base URL makes relative references resolve inside assets/html. Passing null for the
        // history URL leaves no history entry for the loaded data itself.
        binding.webView.loadDataWithBaseURL("file:///android_asset/html/", html, "text/html", "UTF-8", null);
        WebSettings webSettings = binding.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "binding.webView.settings");
        webSettings.setStandardFontFamily("Roboto-Black");
        binding.webView.setWebViewClient(new ResourceWebViewClient());
        // Download links are not fetched by the WebView. The URL is handed to whichever app
        // handles ACTION_VIEW.
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent browseIntent = new Intent(Intent.ACTION_VIEW);
            browseIntent.setData(Uri.parse(url));
            startActivity(browseIntent);
        });
    }
}
