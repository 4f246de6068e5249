/*
 * Wraps the demat deactivation confirmation layout into typed view references. inflate builds the
 * view tree and hands it to bind. bind looks up each required child by ID in a fixed order, binds
 * the included animation layout through its own binding, and throws naming the first missing ID.
 * Instances are immutable and only come out fully populated, with a ConstraintLayout root.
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

public final class ActivityDematDeactivationConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmationDescriptionTextView;

  /**
   * Holds the binding for an included layout, not the view itself; the included root is reached
   * through that binding.
   */
  @NonNull
  public final LottieAnimationBinding confirmationLottieView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView textView2;

  public ActivityDematDeactivationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmationDescriptionTextView,
      @NonNull LottieAnimationBinding confirmationLottieView, @NonNull Button finishButton,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.confirmationDescriptionTextView = confirmationDescriptionTextView;
    this.confirmationLottieView = confirmationLottieView;
    this.finishButton = finishButton;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDematDeactivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDematDeactivationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent for layout params only; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_demat_deactivation_confirmation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDematDeactivationConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it on the ID that was not found.
    missingId: {
      id = R.id.confirmationDescriptionTextView;
      TextView confirmationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.confirmationLottieView;
      View confirmationLottieView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLottieView == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it surfaces as that binding's
      // exception, not through the label below.
      LottieAnimationBinding binding_confirmationLottieView = LottieAnimationBinding.bind(confirmationLottieView);

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // The field is leftGuideline but the layout ID is left, so a missing-view message names
      // left; the same holds for right below.
      id = R.id.left;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityDematDeactivationConfirmationBinding((ConstraintLayout) rootView,
          confirmationDescriptionTextView, binding_confirmationLottieView, finishButton,
          leftGuideline, rightGuideline, textView2);
    }
    // Only reached by a break; the resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
