/*
 * Binds a layout whose one required child is a LinearLayout found by id. Unlike the other
 * bindings, this one keeps the root as a plain View, so bind accepts any root class and never
 * casts it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SpecificationsContainerBinding2 implements ViewBinding {
  /**
   * A plain View, so getRoot returns View and callers needing a specific layout class must cast it
   * themselves.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout specificationsContainerLayout;

  public SpecificationsContainerBinding2(@NonNull View rootView,
      @NonNull LinearLayout specificationsContainerLayout) {
    this.rootView = rootView;
    this.specificationsContainerLayout = specificationsContainerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificationsContainerBinding2 bind(@NonNull View rootView) {
    // A missing child leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.specificationsContainerLayout;
      LinearLayout specificationsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (specificationsContainerLayout == null) {
        break missingId;
      }

      // rootView is passed uncast, so only the child lookup can fail.
      return new SpecificationsContainerBinding2(rootView, specificationsContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
