/*
 * Inflates and binds the search screen, a RelativeLayout with a result ListView and two included
 * sub-layouts that get their own bindings, AdBinding and ToolbarBinding. inflate builds the layout
 * and passes it to bind. bind finds each child, hands the included ones to their nested bind
 * methods and returns the combined binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class SearchActivityBinding {
  private final RelativeLayout rootView;

  public final AdBinding adView;

  public final ListView searchResultListView;

  public final ToolbarBinding toolbarLayout;

  private SearchActivityBinding(RelativeLayout rootView, AdBinding adView,
      ListView searchResultListView, ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.searchResultListView = searchResultListView;
    this.toolbarLayout = toolbarLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SearchActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchActivityBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before searchResultListView is looked
      // up. It is given the included view, not the search root.
      AdBinding binding_adView = AdBinding.bind(adView);

      id = R.id.searchResultListView;
      ListView searchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      // id is reassigned only after the nested ad bind returns, so if toolbarLayout is absent the
      // error names toolbarLayout.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new SearchActivityBinding((RelativeLayout) rootView, binding_adView,
          searchResultListView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
