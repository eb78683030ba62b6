/*
 * Binds a group icon's name and total count text views and its image view from the given view into
 * a GroupIcon, and nulls them on unbind.
 */
package cz.calbetix.test.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.calbetix.autotest.R;

public class GroupIcon_ViewBinding implements Unbinder {
  private GroupIcon target;

  public GroupIcon_ViewBinding(GroupIcon target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds another view type; unbind may run only
    // once.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.totalCount = null;
    target.icon = null;
  }
}
