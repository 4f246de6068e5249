/*
 * Binds the phone number confirmation screen: two buttons, title and description texts, a Lottie
 * animation and a layout guideline. The inflate overloads build the tree, and bind looks up all
 * six children in order. bind fails with a NullPointerException naming the first missing id, so a
 * returned binding never holds a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class PhoneNumberConfirmationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button activateKeypassButton;

  /**
   * A Lottie animation view, looked up and type-checked like any other child.
   */
  @NonNull
  public final LottieAnimationView bubbleLottieView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * A ConstraintLayout guideline draws nothing, but bind still treats it as required and fails if
   * it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button terminateButton;

  @NonNull
  public final TextView titleTextView;

  public PhoneNumberConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull Button activateKeypassButton,
      @NonNull LottieAnimationView bubbleLottieView, @NonNull TextView descriptionTextView,
      @NonNull Guideline guideline, @NonNull Button terminateButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.activateKeypassButton = activateKeypassButton;
    this.bubbleLottieView = bubbleLottieView;
    this.descriptionTextView = descriptionTextView;
    this.guideline = guideline;
    this.terminateButton = terminateButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters during inflation. Attaching happens through
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_number_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberConfirmationBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress for the error message after the labeled block.
    int id;
    missingId: {
      id = R.id.activateKeypassButton;
      Button activateKeypassButton = ViewBindings.findChildViewById(rootView, id);
      if (activateKeypassButton == null) {
        break missingId;
      }

      id = R.id.bubbleLottieView;
      LottieAnimationView bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLottieView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The lookup casts to Guideline at this assignment, so a view of another type under this id
      // throws ClassCastException rather than producing null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.terminateButton;
      Button terminateButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and the root must be a ConstraintLayout for
      // this cast.
      return new PhoneNumberConfirmationBinding((ConstraintLayout) rootView, activateKeypassButton,
          bubbleLottieView, descriptionTextView, guideline, terminateButton, titleTextView);
    }
    // Runs only after a break, and turns the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
