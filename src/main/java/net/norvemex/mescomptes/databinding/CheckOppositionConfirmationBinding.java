/*
 * Binds a check opposition confirmation screen with these parts: label and value texts for a
 * registration date and a request number, an included Lottie animation layout, two dividers, a
 * finish button, two guidelines and one more text. bind walks eleven IDs in declaration order. It
 * turns the included animation layout into its own LottieAnimationBinding before continuing with
 * the rest. Every field is required, so bind returns a holder only when all eleven views were
 * found.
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

import net.norvemex.mescomptes.R;

public final class CheckOppositionConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmationLabelRegistrationDateTextView;

  @NonNull
  public final TextView confirmationLabelRequestNumberTextView;

  /**
   * Holds a nested binding for the included animation layout rather than the raw view found at
   * R.id.confirmationLottieView.
   */
  @NonNull
  public final LottieAnimationBinding confirmationLottieView;

  @NonNull
  public final TextView confirmationRegistrationDateTextView;

  @NonNull
  public final TextView confirmationRequestNumberTextView;

  /**
   * Typed as plain View, so the layout may use any view class for the dividers, and the holder
   * offers only View methods on them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final Button finishButton;

  /**
   * Guidelines only position other views, but they are checked like any other child, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline right;

  @NonNull
  public final TextView textView2;

  public CheckOppositionConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmationLabelRegistrationDateTextView,
      @NonNull TextView confirmationLabelRequestNumberTextView,
      @NonNull LottieAnimationBinding confirmationLottieView,
      @NonNull TextView confirmationRegistrationDateTextView,
      @NonNull TextView confirmationRequestNumberTextView, @NonNull View divider,
      @NonNull View divider2, @NonNull Button finishButton, @NonNull Guideline left,
      @NonNull Guideline right, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.confirmationLabelRegistrationDateTextView = confirmationLabelRegistrationDateTextView;
    this.confirmationLabelRequestNumberTextView = confirmationLabelRequestNumberTextView;
    this.confirmationLottieView = confirmationLottieView;
    this.confirmationRegistrationDateTextView = confirmationRegistrationDateTextView;
    this.confirmationRequestNumberTextView = confirmationRequestNumberTextView;
    this.divider = divider;
    this.divider2 = divider2;
    this.finishButton = finishButton;
    this.left = left;
    this.right = right;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOppositionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOppositionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_opposition_confirmation, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOppositionConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmationLabelRegistrationDateTextView;
      TextView confirmationLabelRegistrationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLabelRegistrationDateTextView == null) {
        break missingId;
      }

      id = R.id.confirmationLabelRequestNumberTextView;
      TextView confirmationLabelRequestNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLabelRequestNumberTextView == null) {
        break missingId;
      }

      id = R.id.confirmationLottieView;
      // Found as a plain View because it is the root of an included layout; typed access comes
      // from the nested bind below.
      View confirmationLottieView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLottieView == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include is reported with this ID; any
      // exception from the nested bind propagates, and the remaining lookups never run.
      LottieAnimationBinding binding_confirmationLottieView = LottieAnimationBinding.bind(confirmationLottieView);

      id = R.id.confirmationRegistrationDateTextView;
      TextView confirmationRegistrationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationRegistrationDateTextView == null) {
        break missingId;
      }

      id = R.id.confirmationRequestNumberTextView;
      TextView confirmationRequestNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationRequestNumberTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and divider2 are checked separately, so the layout needs a view under each ID.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The last lookup; once it passes, every value handed to the constructor is non-null.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The fourth argument is the nested binding, not the raw animation view, matching the
      // constructor's parameter type.
      return new CheckOppositionConfirmationBinding((ConstraintLayout) rootView,
          confirmationLabelRegistrationDateTextView, confirmationLabelRequestNumberTextView,
          binding_confirmationLottieView, confirmationRegistrationDateTextView,
          confirmationRequestNumberTextView, divider, divider2, finishButton, left, right, textView2);
    }
    // Reached only through a break, with id naming the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
