/*
 * Inflates or binds the question screen: a RelativeLayout root holding an ad area, a StepperLayout
 * from the stepper library, a toolbar and a SuspendableViewPager. The ad and toolbar are included
 * layouts wrapped in their own binding classes, while the stepper and pager are returned as found.
 * Lookup order is adView, stepperLayout, toolbarLayout, viewPager, and the first one missing ends
 * bind with its name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.stepstone.stepper.StepperLayout;

import cz.calbetix.autotest.R;
import cz.calbetix.test.view.suspendable.SuspendableViewPager;

public final class QuestionActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdBinding adView;

  @NonNull
  public final StepperLayout stepperLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SuspendableViewPager viewPager;

  private QuestionActivityBinding(@NonNull RelativeLayout rootView, @NonNull AdBinding adView,
      @NonNull StepperLayout stepperLayout, @NonNull ToolbarBinding toolbarLayout,
      @NonNull SuspendableViewPager viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.stepperLayout = stepperLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. The optional addView that follows is the only place the parent receives the root.
    View root = inflater.inflate(R.layout.question_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so whatever AdBinding.bind throws propagates before
      // stepperLayout is searched for.
      AdBinding binding_adView = AdBinding.bind(adView);

      id = R.id.stepperLayout;
      StepperLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.viewPager;
      // The generic lookup returns whatever view has this id as a SuspendableViewPager. A view of
      // another class under this id throws ClassCastException here, not the missing-view message.
      SuspendableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new QuestionActivityBinding((RelativeLayout) rootView, binding_adView, stepperLayout,
          binding_toolbarLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
