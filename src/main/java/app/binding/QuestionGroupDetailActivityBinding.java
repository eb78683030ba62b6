/*
 * Inflates or binds a RelativeLayout screen with an ad area, an AppBarLayout, a ListView of
 * questions and a toolbar. The ad and toolbar roots are found by id and passed to AdBinding and
 * ToolbarBinding, so the result holds their bindings rather than the raw views. The app bar and
 * list are kept as plain views, and getRoot returns the RelativeLayout that bind was given or that
 * inflate created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import cz.calbetix.autotest.R;

public final class QuestionGroupDetailActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdBinding adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ListView questionList;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private QuestionGroupDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AdBinding adView, @NonNull AppBarLayout appBarLayout,
      @NonNull ListView questionList, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.questionList = questionList;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionGroupDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate cannot attach, so the returned root is detached and has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionGroupDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_group_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionGroupDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      AdBinding binding_adView = AdBinding.bind(adView);

      // The app bar is found independently of the toolbar. The toolbar lookup comes last, so a
      // missing toolbarLayout is reported only after adView, appBarLayout and questionList all
      // exist.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.questionList;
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

      // The cast to RelativeLayout comes after the nested bindings are built, so a wrong root type
      // fails only once all four lookups and both nested binds have passed.
      return new QuestionGroupDetailActivityBinding((RelativeLayout) rootView, binding_adView,
          appBarLayout, questionList, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
