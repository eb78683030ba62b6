/*
 * Binds the test_evaluation_activity layout: a RelativeLayout root holding an ad include, a
 * ListView of questions and a toolbar include. bind checks them in the order adView, questionList,
 * toolbarLayout, and wraps each include in its own binding class. It fails on the first absent ID
 * with a NullPointerException naming it, so a partly built binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class TestEvaluationActivityBinding {
  private final RelativeLayout rootView;

  public final AdBinding adView;

  public final ListView questionList;

  public final ToolbarBinding toolbarLayout;

  private TestEvaluationActivityBinding(RelativeLayout rootView, AdBinding adView,
      ListView questionList, ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.questionList = questionList;
    this.toolbarLayout = toolbarLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TestEvaluationActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TestEvaluationActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is passed to inflate only to derive layout params; attachment happens
    // afterwards through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.test_evaluation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestEvaluationActivityBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      AdBinding binding_adView = AdBinding.bind(adView);

      id = R.id.questionList;
      // The list is kept as a raw ListView; unlike the includes it gets no nested binding, so its
      // row views are not reached through this class.
      ListView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new TestEvaluationActivityBinding((RelativeLayout) rootView, binding_adView,
          questionList, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
