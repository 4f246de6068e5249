/*
 * Holds typed references to the views of activity_demat_subscription_confirmation, which has a
 * ConstraintLayout root. The root contains an animation include, a content text, a finish button,
 * a guideline and a title text. inflate creates the tree and passes it to bind. bind resolves the
 * five children in a fixed order, wraps the include in LottieAnimationBinding, and throws naming
 * the first ID it cannot find. The object stores only these references.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class DematSubscriptionConfirmationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Sub-binding of the include found by bubbleLottieView, created by LottieAnimationBinding.bind.
   */
  @NonNull
  public final LottieAnimationBinding bubbleLottieView;

  /**
   * Found by the confirmationContentTextView ID, under a shorter field name.
   */
  @NonNull
  public final TextView confirmationContentText;

  /**
   * Project LoadingButton found by the finishButton ID.
   */
  @NonNull
  public final LoadingButton finishButton;

  /**
   * A Guideline is never drawn, yet bind still requires it, so removing it from the layout makes
   * binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  public DematSubscriptionConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationBinding bubbleLottieView,
      @NonNull TextView confirmationContentText, @NonNull LoadingButton finishButton,
      @NonNull Guideline guideline, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bubbleLottieView = bubbleLottieView;
    this.confirmationContentText = confirmationContentText;
    this.finishButton = finishButton;
    this.guideline = guideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DematSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DematSubscriptionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added by
    // hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_demat_subscription_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DematSubscriptionConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the target ID goes into id. A break then leaves id naming the first
    // missing view, and the lookups after it are skipped.
    missingId: {
      id = R.id.bubbleLottieView;
      View bubbleLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLottieView == null) {
        break missingId;
      }
      // This nested bind runs before the text, button and guideline checks, so a view missing
      // inside the include is reported first.
      LottieAnimationBinding bubbleLottieViewBinding = LottieAnimationBinding.bind(bubbleLottieView);

      id = R.id.confirmationContentTextView;
      TextView confirmationContentText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContentText == null) {
        break missingId;
      }

      id = R.id.finishButton;
      LoadingButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The layout ID is titleTextView, while the field is titleText.
      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked; any other root type throws ClassCastException.
      return new DematSubscriptionConfirmationBinding((ConstraintLayout) rootView,
          bubbleLottieViewBinding, confirmationContentText, finishButton, guideline, titleText);
    }
    // The thrown message holds the full resource name of id, such as one ending in id/finishButton
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
