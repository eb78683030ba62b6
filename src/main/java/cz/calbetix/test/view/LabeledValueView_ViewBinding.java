/*
 * Binds a LabeledValueView's two TextView fields to children of a given root view, found by
 * resource id when constructed.
 */
package cz.calbetix.test.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cz.calbetix.autotest.R;

import butterknife.internal.Utils;

public class LabeledValueView_ViewBinding implements Unbinder {
  private LabeledValueView target;

  public LabeledValueView_ViewBinding(LabeledValueView target, View view) {
    this.target = target;

    // Throws if the id is absent or not a TextView, naming the field in the message.
    target.labelView = Utils.findRequiredViewAsType(view, R.id.label, "field 'labelView'", TextView.class);
    target.valueView = Utils.findRequiredViewAsType(view, R.id.value, "field 'valueView'", TextView.class);
  }
}
