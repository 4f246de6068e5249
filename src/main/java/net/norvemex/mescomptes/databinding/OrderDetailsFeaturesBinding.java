/*
 * Binds a LinearLayout root to one inner LinearLayout, orderDetailsFeaturesLayout. bind searches
 * below the root for that ID and throws with its resource name if it is absent; otherwise the
 * binding keeps both layouts.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OrderDetailsFeaturesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout orderDetailsFeaturesLayout;

  public OrderDetailsFeaturesBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout orderDetailsFeaturesLayout) {
    this.root = root;
    this.orderDetailsFeaturesLayout = orderDetailsFeaturesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The inner layout is always a different object from the root, because the lookup never matches
   * rootView itself. rootView must be a LinearLayout for the cast in the return.
   */
  @NonNull
  public static OrderDetailsFeaturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderDetailsFeaturesLayout;
      LinearLayout orderDetailsFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFeaturesLayout == null) {
        break missingId;
      }

      return new OrderDetailsFeaturesBinding((LinearLayout) rootView, orderDetailsFeaturesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
