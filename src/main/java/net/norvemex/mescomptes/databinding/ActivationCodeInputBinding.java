/*
 * Binds a text-input layout whose only required child is the activation code edit text, and
 * exposes the layout itself as both the root and inputLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class ActivationCodeInputBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText activationCodeEditText;

  /**
   * This is the same object as rootView, given a second name for callers that treat the root as
   * the input layout.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  public ActivationCodeInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText activationCodeEditText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.activationCodeEditText = activationCodeEditText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationCodeInputBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the view that could not be found.
    int id;
    // Only one child is required, so a failed lookup always reports the activation code edit
    // text's resource name.
    missingId: {
      id = R.id.activationCodeEditText;
      TextInputEditText activationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeEditText == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a TextInputLayout fails with
      // ClassCastException, and one reference fills both fields.
      return new ActivationCodeInputBinding((TextInputLayout) rootView, activationCodeEditText,
          (TextInputLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
