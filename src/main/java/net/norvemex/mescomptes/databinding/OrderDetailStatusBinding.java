/*
 * Binds a LinearLayout root that contains a nested LinearLayout and a status TextView. bind finds
 * both by id, casts the root and returns the binding, or throws a NullPointerException naming the
 * first id that was absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OrderDetailStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id among the root's descendants, so it may sit at any depth under rootView, not
   * only as a direct child.
   */
  @NonNull
  public final LinearLayout caracteristicsLayout;

  @NonNull
  public final TextView myOrderDetailStatusTextView;

  public OrderDetailStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caracteristicsLayout, @NonNull TextView myOrderDetailStatusTextView) {
    this.rootView = rootView;
    this.caracteristicsLayout = caracteristicsLayout;
    this.myOrderDetailStatusTextView = myOrderDetailStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStatusBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.caracteristicsLayout;
      LinearLayout caracteristicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (caracteristicsLayout == null) {
        break missingId;
      }

      id = R.id.myOrderDetailStatusTextView;
      TextView myOrderDetailStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (myOrderDetailStatusTextView == null) {
        break missingId;
      }

      return new OrderDetailStatusBinding((LinearLayout) rootView, caracteristicsLayout,
          myOrderDetailStatusTextView);
    }
    // If caracteristicsLayout is found but the text view is not, id still holds
    // R.id.myOrderDetailStatusTextView, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
