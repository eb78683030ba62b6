/*
 * Binds the evaluation screen's toolbar and question list from the given view into a
 * TestEvaluationActivity, and nulls both on unbind.
 */
package cz.calbetix.test.activity;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;

public class TestEvaluationActivity_ViewBinding implements Unbinder {
  private TestEvaluationActivity target;

  public TestEvaluationActivity_ViewBinding(TestEvaluationActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view there is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.questionList = Utils.findRequiredViewAsType(source, R.id.questionList, "field 'questionList'", ListView.class);
  }

  @Override
  public void unbind() {
    TestEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind throw.
    this.target = null;

    target.toolbar = null;
    target.questionList = null;
  }
}
