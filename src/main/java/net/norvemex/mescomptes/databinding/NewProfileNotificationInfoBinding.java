/*
 * Binds a small layout whose root is a ScrollView holding a close button and a close image. The
 * inflate overloads build the tree, and bind requires both children. If either is missing, bind
 * throws a NullPointerException naming the first one not found, so a returned binding always has
 * both fields set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NewProfileNotificationInfoBinding implements ViewBinding {

  @NonNull
  public final ScrollView rootView;

  /**
   * Looked up first, so if both close views are missing, the message names this one.
   */
  @NonNull
  public final Button notificationInfoCloseButton;

  @NonNull
  public final ImageView notificationInfoCloseImageView;

  public NewProfileNotificationInfoBinding(@NonNull ScrollView rootView, @NonNull Button notificationInfoCloseButton,
      @NonNull ImageView notificationInfoCloseImageView) {
    this.rootView = rootView;
    this.notificationInfoCloseButton = notificationInfoCloseButton;
    this.notificationInfoCloseImageView = notificationInfoCloseImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileNotificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by addView rather than by the inflater, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_profile_notification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProfileNotificationInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the message after the block can name a missing view.
    int id;
    missingId: {
      id = R.id.notificationInfoCloseButton;
      Button notificationInfoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfoCloseButton == null) {
        break missingId;
      }

      id = R.id.notificationInfoCloseImageView;
      ImageView notificationInfoCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfoCloseImageView == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after both lookups
      // pass.
      return new NewProfileNotificationInfoBinding((ScrollView) rootView, notificationInfoCloseButton,
          notificationInfoCloseImageView);
    }
    // Reached only by a break, and names the id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
