/*
 * Binds the banner's yes and no buttons from the given view into a UseDarkModeBanner and nulls
 * them on unbind. Construction throws if an id is missing or its view is not a Button, and a
 * second unbind throws too.
 */
package cz.calbetix.test.banner;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;

public class UseDarkModeBanner_ViewBinding implements Unbinder {
  private UseDarkModeBanner target;

  public UseDarkModeBanner_ViewBinding(UseDarkModeBanner target, View source) {
    this.target = target;

    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
  }

  @Override
  public void unbind() {
    UseDarkModeBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yes = null;
    target.no = null;
  }
}
