/*
 * Binds the LinearLayout root of a fingerprint settings layout to four text views and a button.
 * bind finds each child by id in order and throws a NullPointerException naming the first one
 * missing. The root is only cast at the end, and the constructor stores what it receives.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FingerprintEnableSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addFingerprintTextView;

  @NonNull
  public final TextView goToFingerprintTextView;

  @NonNull
  public final TextView openSettingsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button settingsButton;

  public FingerprintEnableSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFingerprintTextView, @NonNull TextView goToFingerprintTextView,
      @NonNull TextView openSettingsTextView, @NonNull TextView titleTextView,
      @NonNull Button settingsButton) {
    this.rootView = rootView;
    this.addFingerprintTextView = addFingerprintTextView;
    this.goToFingerprintTextView = goToFingerprintTextView;
    this.openSettingsTextView = openSettingsTextView;
    this.titleTextView = titleTextView;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated view; this class has no inflate method, so the caller must inflate
   * the layout itself.
   */
  @NonNull
  public static FingerprintEnableSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.fingerprintEnableSettingsAddFingerprintTextView;
      TextView addFingerprintTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFingerprintTextView == null) {
        break missingId;
      }

      id = R.id.fingerprintEnableSettingsGoToFingerprintTextView;
      TextView goToFingerprintTextView = ViewBindings.findChildViewById(rootView, id);
      if (goToFingerprintTextView == null) {
        break missingId;
      }

      id = R.id.fingerprintEnableSettingsOpenSettingsTextView;
      TextView openSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsTextView == null) {
        break missingId;
      }

      // Field names drop the fingerprintEnableSettings prefix of their ids, so titleTextView comes
      // from fingerprintEnableSettingsTitle; error messages show the id, not the field.
      id = R.id.fingerprintEnableSettingsTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // settingsButton is the one child whose id has no fingerprintEnableSettings prefix; its
      // field is typed Button, so a view of another class under this id causes a
      // ClassCastException at this assignment.
      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups passed, so a root of another class
      // fails with a ClassCastException rather than the missing-view error.
      return new FingerprintEnableSettingsBinding((LinearLayout) rootView, addFingerprintTextView,
          goToFingerprintTextView, openSettingsTextView, titleTextView, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
