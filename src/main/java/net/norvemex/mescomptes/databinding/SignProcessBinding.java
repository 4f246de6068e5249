/*
 * Binds a signing step inside a NestedScrollView: a description, a RecyclerView of check boxes, a
 * LoadingButton to continue, a sign-later button and an abandon text. There is no inflate method
 * here, so the layout must already exist when bind is called. bind resolves the five children in
 * order and builds the binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class SignProcessBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView abandonText;

  /**
   * A RecyclerView rather than a fixed set of check boxes, so its items come from whatever adapter
   * the caller attaches.
   */
  @NonNull
  public final RecyclerView checkBoxContainer;

  /**
   * Typed as the app's LoadingButton, so the layout must declare that view class for this id.
   */
  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button signLaterButton;

  public SignProcessBinding(@NonNull NestedScrollView rootView, @NonNull TextView abandonText,
      @NonNull RecyclerView checkBoxContainer, @NonNull LoadingButton continueButton,
      @NonNull TextView descriptionText, @NonNull Button signLaterButton) {
    this.rootView = rootView;
    this.abandonText = abandonText;
    this.checkBoxContainer = checkBoxContainer;
    this.continueButton = continueButton;
    this.descriptionText = descriptionText;
    this.signLaterButton = signLaterButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The lookups run abandon text, check box list, continue button, description, sign-later button.
   * For example, if the check box list and the continue button are both absent, the message names
   * signProcessCheckBoxContainer. The root is cast to NestedScrollView only after all five are
   * found.
   */
  @NonNull
  public static SignProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.signProcessAbandonTextView;
      TextView abandonText = ViewBindings.findChildViewById(rootView, id);
      if (abandonText == null) {
        break missingId;
      }

      id = R.id.signProcessCheckBoxContainer;
      RecyclerView checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.signProcessContinueButton;
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.signProcessDescriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.signProcessSignLaterButton;
      Button signLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (signLaterButton == null) {
        break missingId;
      }

      return new SignProcessBinding((NestedScrollView) rootView, abandonText, checkBoxContainer,
          continueButton, descriptionText, signLaterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
