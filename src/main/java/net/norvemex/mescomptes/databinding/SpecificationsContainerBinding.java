/*
 * Binds a root of any View type to its child LinearLayout specificationsContainerLayout, which
 * bind finds below that root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SpecificationsContainerBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind stores rootView without a cast; only the inner layout needs a
   * specific class.
   */
  @NonNull
  public final View root;

  @NonNull
  public final LinearLayout specificationsContainerLayout;

  public SpecificationsContainerBinding(@NonNull View root,
      @NonNull LinearLayout specificationsContainerLayout) {
    this.root = root;
    this.specificationsContainerLayout = specificationsContainerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * findChildViewById returns null when rootView is not a ViewGroup, so a leaf view always reaches
   * the throw naming specificationsContainerLayout.
   */
  @NonNull
  public static SpecificationsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.specificationsContainerLayout;
      LinearLayout specificationsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (specificationsContainerLayout == null) {
        break missingId;
      }

      return new SpecificationsContainerBinding(rootView, specificationsContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
