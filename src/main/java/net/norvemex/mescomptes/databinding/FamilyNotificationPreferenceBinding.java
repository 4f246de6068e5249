/*
 * Binds the item_new_profile_notification_family_settings layout, a ConstraintLayout with a name,
 * a description, a learn-more text, a separator, and a switch paired with a progress bar. inflate
 * builds the view tree and passes its root to bind. bind finds the seven children by id, in
 * declaration order, and wraps them with the root. A view absent from the layout makes bind throw
 * a NullPointerException that carries that view's resource name, so a layout edit that drops or
 * renames an id fails at bind time rather than later in use.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FamilyNotificationPreferenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView learnMoreButton;

  @NonNull
  public final TextView preferenceDescription;

  @NonNull
  public final TextView preferenceName;

  @NonNull
  public final View preferenceSeparator;

  @NonNull
  public final FrameLayout preferenceSeparatorLayout;

  @NonNull
  public final SwitchCompat preferenceSwitch;

  @NonNull
  public final ProgressBar preferenceSwitchLoader;

  public FamilyNotificationPreferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView learnMoreButton, @NonNull TextView preferenceDescription,
      @NonNull TextView preferenceName, @NonNull View preferenceSeparator,
      @NonNull FrameLayout preferenceSeparatorLayout, @NonNull SwitchCompat preferenceSwitch,
      @NonNull ProgressBar preferenceSwitchLoader) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
    this.preferenceDescription = preferenceDescription;
    this.preferenceName = preferenceName;
    this.preferenceSeparator = preferenceSeparator;
    this.preferenceSeparatorLayout = preferenceSeparatorLayout;
    this.preferenceSwitch = preferenceSwitch;
    this.preferenceSwitchLoader = preferenceSwitchLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyNotificationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent without attaching it, so attaching happens only below and only when asked.
    View root = inflater.inflate(R.layout.item_new_profile_notification_family_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyNotificationPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field learnMoreButton is looked up under R.id.learnMoreCta; the names differ, so a
      // search by field name will not find the layout id.
      id = R.id.learnMoreCta;
      TextView learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.preferenceDescription;
      TextView preferenceDescription = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDescription == null) {
        break missingId;
      }

      id = R.id.preferenceName;
      TextView preferenceName = ViewBindings.findChildViewById(rootView, id);
      if (preferenceName == null) {
        break missingId;
      }

      id = R.id.preferenceSeparator;
      View preferenceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (preferenceSeparator == null) {
        break missingId;
      }

      id = R.id.preferenceSeparatorLayout;
      FrameLayout preferenceSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferenceSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.preferenceSwitch;
      SwitchCompat preferenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (preferenceSwitch == null) {
        break missingId;
      }

      id = R.id.preferenceSwitchLoader;
      ProgressBar preferenceSwitchLoader = ViewBindings.findChildViewById(rootView, id);
      if (preferenceSwitchLoader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here, after all seven lookups have passed.
      return new FamilyNotificationPreferenceBinding((ConstraintLayout) rootView, learnMoreButton,
          preferenceDescription, preferenceName, preferenceSeparator, preferenceSeparatorLayout,
          preferenceSwitch, preferenceSwitchLoader);
    }
    // Reached only by a break, so id holds the first id that failed; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
