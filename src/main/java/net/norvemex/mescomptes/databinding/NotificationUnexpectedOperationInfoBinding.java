/*
 * Binds a ScrollView-rooted notification info layout whose only referenced child is a close
 * ImageView. inflate loads R.layout.activity_notification_unexpected_operation_info and passes the
 * root to bind. bind checks that one id and either returns the binding or throws a
 * NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NotificationUnexpectedOperationInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The field name differs from its id, R.id.notificationUnexpectedInfoCloseImageView, and the
   * error message uses the id's name.
   */
  @NonNull
  public final ImageView notificationCloseImageView;

  public NotificationUnexpectedOperationInfoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView notificationCloseImageView) {
    this.rootView = rootView;
    this.notificationCloseImageView = notificationCloseImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationUnexpectedOperationInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationUnexpectedOperationInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the ScrollView as the returned root. A true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_notification_unexpected_operation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationUnexpectedOperationInfoBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.notificationUnexpectedInfoCloseImageView;
      ImageView notificationCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCloseImageView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ScrollView.
      return new NotificationUnexpectedOperationInfoBinding((ScrollView) rootView,
          notificationCloseImageView);
    }
    // If the close image is absent, id still holds R.id.notificationUnexpectedInfoCloseImageView,
    // and that is the name resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
