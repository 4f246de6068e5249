/*
 * Gives typed access to the views of R.layout.activity_new_profile_notification. inflate builds
 * the tree and passes its root to bind, which looks up three children in a fixed order and keeps
 * them in final fields. Two of the three are included layouts, so bind turns them into
 * NotificationSettingsBinding and ToolbarBinding objects, while the ViewFlipper is stored as
 * found. The root must be a LinearLayout, since bind casts it to that type.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityNewProfileNotificationBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final NotificationSettingsBinding includeNotificationCustom;

  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final ViewFlipper newProfileNotificationViewFlipper;

  public ActivityNewProfileNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull NotificationSettingsBinding includeNotificationCustom,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull ViewFlipper newProfileNotificationViewFlipper) {
    this.rootView = rootView;
    this.includeNotificationCustom = includeNotificationCustom;
    this.includeToolbar = includeToolbar;
    this.newProfileNotificationViewFlipper = newProfileNotificationViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProfileNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProfileNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. With attachToParent true and a null parent, parent.addView
    // throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.activity_new_profile_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProfileNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both includes are missing,
      // only R.id.includeNotificationCustom is reported.
      id = R.id.includeNotificationCustom;
      View includeNotificationCustom = ViewBindings.findChildViewById(rootView, id);
      if (includeNotificationCustom == null) {
        break missingId;
      }
      NotificationSettingsBinding binding_includeNotificationCustom = NotificationSettingsBinding.bind(includeNotificationCustom);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.newProfileNotificationViewFlipper;
      ViewFlipper newProfileNotificationViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (newProfileNotificationViewFlipper == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityNewProfileNotificationBinding((LinearLayout) rootView,
          binding_includeNotificationCustom, binding_includeToolbar,
          newProfileNotificationViewFlipper);
    }
    // Converts the failing int id to its resource name so the message names the view, for example
    // the id/newProfileNotificationViewFlipper entry when the flipper is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
