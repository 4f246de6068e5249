/*
 * Inflates activity_new_profile_disable_notification_info and binds its ScrollView root plus two
 * Buttons and an ImageView found by id. Both inflate overloads end in bind, so a freshly inflated
 * tree and an existing view go through the same lookups and the same missing-view check.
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

public final class NotificationDisableInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button notificationDisableInfoCloseButton;

  @NonNull
  public final ImageView notificationDisableInfoCloseImageView;

  @NonNull
  public final Button notificationDisableInfoDeactivateButton;

  public NotificationDisableInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button notificationDisableInfoCloseButton,
      @NonNull ImageView notificationDisableInfoCloseImageView,
      @NonNull Button notificationDisableInfoDeactivateButton) {
    this.root = rootView;
    this.notificationDisableInfoCloseButton = notificationDisableInfoCloseButton;
    this.notificationDisableInfoCloseImageView = notificationDisableInfoCloseImageView;
    this.notificationDisableInfoDeactivateButton = notificationDisableInfoDeactivateButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static NotificationDisableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDisableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent but keeps the
    // inflated root, not the parent, as the value returned.
    View root = inflater.inflate(R.layout.activity_new_profile_disable_notification_info, parent, false);
    // Requires a non-null parent when true; addView runs before bind, so if a view is missing the
    // root has already been added when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDisableInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first view, in this order, that
    // could not be found.
    missingId: {
      id = R.id.notificationDisableInfoCloseButton;
      Button notificationDisableInfoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationDisableInfoCloseButton == null) {
        break missingId;
      }

      id = R.id.notificationDisableInfoCloseImageView;
      ImageView notificationDisableInfoCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationDisableInfoCloseImageView == null) {
        break missingId;
      }

      id = R.id.notificationDisableInfoDeactivateButton;
      Button notificationDisableInfoDeactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationDisableInfoDeactivateButton == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all three children are found; any other root type
      // throws ClassCastException here.
      return new NotificationDisableInfoBinding((ScrollView) rootView,
          notificationDisableInfoCloseButton, notificationDisableInfoCloseImageView,
          notificationDisableInfoDeactivateButton);
    }
    // Example: if the close button and image are found but the deactivate button is not, id holds
    // notificationDisableInfoDeactivateButton, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
