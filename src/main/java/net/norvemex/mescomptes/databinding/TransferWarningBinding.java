/*
 * Binds a LinearLayout root holding a warning icon, and exposes the root twice, as rootView and as
 * warningLayout; only the icon is looked up by id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferWarningBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout warningLayout;

  public final ImageView warningIconTransfer;

  public TransferWarningBinding(LinearLayout rootView, LinearLayout warningLayout,
      ImageView warningIconTransfer) {
    this.rootView = rootView;
    this.warningLayout = warningLayout;
    this.warningIconTransfer = warningIconTransfer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TransferWarningBinding bind(View rootView) {
    // The warning layout is the root itself, taken by cast before the icon check, so a root of
    // another class throws ClassCastException even when the icon exists.
    LinearLayout warningLayout = (LinearLayout) rootView;

    int id = R.id.warningIconTransfer;
    ImageView warningIconTransfer = ViewBindings.findChildViewById(rootView, id);
    if (warningIconTransfer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object is passed for both rootView and warningLayout.
    return new TransferWarningBinding((LinearLayout) rootView, warningLayout, warningIconTransfer);
  }
}
