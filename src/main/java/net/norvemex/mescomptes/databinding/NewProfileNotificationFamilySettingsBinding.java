/*
 * Inflates or wraps activity_new_profile_notification_family_settings, a LinearLayout root with an
 * included toolbar and a ViewFlipper. bind first finds the included view and wraps it in a
 * ToolbarBinding, then finds the flipper. If either is missing, it throws naming the id of the
 * first one absent.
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

public final class NewProfileNotificationFamilySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included toolbar, not a view. The toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ViewFlipper notificationFamilySettingsViewFlipper;

  public NewProfileNotificationFamilySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull ViewFlipper notificationFamilySettingsViewFlipper) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.notificationFamilySettingsViewFlipper = notificationFamilySettingsViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileNotificationFamilySettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileNotificationFamilySettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false, so the returned
    // view is the layout root that bind expects. Attaching happens afterwards through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_profile_notification_family_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProfileNotificationFamilySettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Built only after the null check above, so ToolbarBinding.bind always gets a real view.
      // Anything it throws leaves this method directly rather than through the handler below.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.notificationFamilySettingsViewFlipper;
      ViewFlipper notificationFamilySettingsViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (notificationFamilySettingsViewFlipper == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast fails with ClassCastException.
      return new NewProfileNotificationFamilySettingsBinding((LinearLayout) rootView,
          binding_includeToolbar, notificationFamilySettingsViewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
