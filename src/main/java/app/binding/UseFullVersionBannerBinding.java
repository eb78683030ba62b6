/*
 * Binds the use_full_version_banner layout: a RelativeLayout root with an icon, a runFullVersion
 * button and a useFullVersionQuestion text. Both inflate overloads reach bind, which checks the
 * three children in that order and returns a binding only if all exist; otherwise a
 * NullPointerException names the first absent ID. The icon ID is the same one GroupIconBinding
 * looks up; each lookup searches only under the root it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import cz.calbetix.autotest.R;

public final class UseFullVersionBannerBinding {
  private final RelativeLayout rootView;

  public final ImageView icon;

  public final Button runFullVersion;

  public final TextView useFullVersionQuestion;

  private UseFullVersionBannerBinding(RelativeLayout rootView, ImageView icon,
      Button runFullVersion, TextView useFullVersionQuestion) {
    this.rootView = rootView;
    this.icon = icon;
    this.runFullVersion = runFullVersion;
    this.useFullVersionQuestion = useFullVersionQuestion;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static UseFullVersionBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UseFullVersionBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only shapes the layout params here; attaching is done separately below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.use_full_version_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UseFullVersionBannerBinding bind(View rootView) {
    // When the block is left early, id names the required view that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.runFullVersion;
      Button runFullVersion = ViewBindings.findChildViewById(rootView, id);
      if (runFullVersion == null) {
        break missingId;
      }

      id = R.id.useFullVersionQuestion;
      TextView useFullVersionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (useFullVersionQuestion == null) {
        break missingId;
      }

      return new UseFullVersionBannerBinding((RelativeLayout) rootView, icon, runFullVersion,
          useFullVersionQuestion);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; an ID
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
