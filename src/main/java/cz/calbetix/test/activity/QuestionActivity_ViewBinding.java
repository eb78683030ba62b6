/*
 * Binds the question screen's toolbar, view pager and stepper layout from the given view into a
 * QuestionActivity, and nulls them on unbind.
 */
package cz.calbetix.test.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stepstone.stepper.StepperLayout;

import cz.calbetix.autotest.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * The fields are written directly, so they cannot be private in QuestionActivity; a missing id
   * or a view of the wrong type throws here.
   */
  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.stepperLayout = Utils.findRequiredViewAsType(source, R.id.stepperLayout, "field 'stepperLayout'", StepperLayout.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind throws.
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.stepperLayout = null;
  }
}
