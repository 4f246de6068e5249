/*
 * Binds a waiting-screen layout with a ScrollView root and three text views. The two explanation
 * texts are required and make bind throw when missing, while the device text may be absent and is
 * then stored as null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class KeypassWaitingBinding implements ViewBinding {
  public final ScrollView rootView;

  /**
   * Can be null when the layout has no view with R.id.beneficiaryAddConfirmationDeviceTextView, so
   * callers must check it before use.
   */
  public final TextView deviceTextView;

  public final TextView descriptionTextView;

  public final TextView explanationTextView;

  public KeypassWaitingBinding(ScrollView rootView, TextView deviceTextView,
      TextView descriptionTextView, TextView explanationTextView) {
    this.rootView = rootView;
    this.deviceTextView = deviceTextView;
    this.descriptionTextView = descriptionTextView;
    this.explanationTextView = explanationTextView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static KeypassWaitingBinding bind(View rootView) {
    int id;
    missingId: {
      // Not required; may be null.
      TextView deviceTextView = ViewBindings.findChildViewById(rootView,
          R.id.beneficiaryAddConfirmationDeviceTextView);

      // The first assignment to id; the optional lookup above never sets it, so its absence can
      // never be the ID that is reported.
      id = R.id.descriptionKeypassWaitingTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.explanationKeypassWaitingTextView;
      TextView explanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextView == null) {
        break missingId;
      }

      // Root must be a ScrollView; otherwise this cast throws ClassCastException.
      return new KeypassWaitingBinding((ScrollView) rootView, deviceTextView, descriptionTextView,
          explanationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
