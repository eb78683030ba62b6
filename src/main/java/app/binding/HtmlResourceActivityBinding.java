/*
 * Inflates or binds a RelativeLayout screen made of an ad area, a toolbar and a WebView. The ad
 * and toolbar are included layouts: bind finds their root views and hands each to its own binding
 * class, so the result nests AdBinding and ToolbarBinding instead of raw views. inflate goes
 * through bind, so both entry points apply the same missing-view check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class HtmlResourceActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdBinding adView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WebView webView;

  private HtmlResourceActivityBinding(@NonNull RelativeLayout rootView, @NonNull AdBinding adView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adView = adView;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlResourceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlResourceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent's layout params apply to
    // the root without adding it. Attaching is then done by hand, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.html_resource_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlResourceActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar and WebView lookups, so anything it throws leaves
      // the later ids unchecked.
      AdBinding binding_adView = AdBinding.bind(adView);

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new HtmlResourceActivityBinding((RelativeLayout) rootView, binding_adView,
          binding_toolbarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
