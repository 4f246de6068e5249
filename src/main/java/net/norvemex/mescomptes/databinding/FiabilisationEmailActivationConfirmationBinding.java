/*
 * Binds a confirmation screen that has a success message and a terminate button under a
 * ConstraintLayout root. The one-argument inflate forwards to the three-argument form. That form
 * inflates R.layout.fiabilisation_email_activation_confirmation_activity and calls bind, which
 * finds both children before it casts and stores the root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FiabilisationEmailActivationConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emailSuccessText;

  @NonNull
  public final Button terminateButton;

  public FiabilisationEmailActivationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailSuccessText, @NonNull Button terminateButton) {
    this.rootView = rootView;
    this.emailSuccessText = emailSuccessText;
    this.terminateButton = terminateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiabilisationEmailActivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent. The
    // caller installs the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiabilisationEmailActivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fiabilisation_email_activation_confirmation_activity,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiabilisationEmailActivationConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the success text is absent, the search stops at once and the button is never looked up.
      // The exception names only the first missing id.
      id = R.id.fiabilisationEmailSuccessTextView;
      TextView emailSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (emailSuccessText == null) {
        break missingId;
      }

      id = R.id.terminateButton;
      Button terminateButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateButton == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up as ClassCastException only after both
      // children were found.
      return new FiabilisationEmailActivationConfirmationBinding((ConstraintLayout) rootView,
          emailSuccessText, terminateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
