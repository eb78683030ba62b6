/*
 * Binds the single run-full-version button of a UseFullVersionBanner from the given view and nulls
 * it on unbind.
 */
package cz.calbetix.test.banner;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;

public class UseFullVersionBanner_ViewBinding implements Unbinder {
  private UseFullVersionBanner target;

  public UseFullVersionBanner_ViewBinding(UseFullVersionBanner target, View source) {
    this.target = target;

    // Throws if the id is absent or its view is not a Button.
    target.runFullVersion = Utils.findRequiredViewAsType(source, R.id.runFullVersion, "field 'runFullVersion'", Button.class);
  }

  @Override
  public void unbind() {
    UseFullVersionBanner target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.runFullVersion = null;
  }
}
