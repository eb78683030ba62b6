/*
 * Binds the welcome screen's toolbar and test type chooser card from the given view into a
 * WelcomeActivity, and releases them on unbind.
 */
package cz.calbetix.test.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;
import cz.calbetix.test.card.ChooseTestTypeCard;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ChooseTestTypeCard is an app view class, so the layout must use that type at this id or the
    // lookup throws.
    target.chooseTestTypeCard = Utils.findRequiredViewAsType(source, R.id.chooseTestTypeCard, "field 'chooseTestTypeCard'", ChooseTestTypeCard.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.chooseTestTypeCard = null;
  }
}
