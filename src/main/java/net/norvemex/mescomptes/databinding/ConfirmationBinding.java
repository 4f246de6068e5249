/*
 * Holds typed references to the views of a confirmation screen so callers need not look each one
 * up by id. The static bind takes an already inflated root, looks up ten child views by id in a
 * fixed order, and passes them with the root to the constructor, which stores them in final
 * fields. The root must be a ConstraintLayout because bind casts it, and getRoot hands back that
 * same object. No inflate method is offered, so the caller inflates or otherwise obtains the root
 * first.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class ConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.confirmationDateLabelTextView. Several fields here drop the TextView or
   * ImageView suffix of their ids, so search layouts by id name rather than by field name.
   */
  @NonNull
  public final TextView confirmationDateLabel;

  @NonNull
  public final TextView confirmationDateValue;

  @NonNull
  public final TextView confirmationReferenceLabel;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final View dividerDate;

  @NonNull
  public final View dividerReference;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView referenceValue;

  @NonNull
  public final Button returnToPortfolioOrderButton;

  /**
   * A Lottie animation view, bound from R.id.validImageView.
   */
  @NonNull
  public final LottieAnimationView validImage;

  /**
   * Only stores its arguments; bind is the path that checks each one is present before calling it.
   */
  public ConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmationDateLabel, @NonNull TextView confirmationDateValue,
      @NonNull TextView confirmationReferenceLabel, @NonNull TextView confirmationText,
      @NonNull View dividerDate, @NonNull View dividerReference, @NonNull Button finishButton,
      @NonNull TextView referenceValue, @NonNull Button returnToPortfolioOrderButton,
      @NonNull LottieAnimationView validImage) {
    this.rootView = rootView;
    this.confirmationDateLabel = confirmationDateLabel;
    this.confirmationDateValue = confirmationDateValue;
    this.confirmationReferenceLabel = confirmationReferenceLabel;
    this.confirmationText = confirmationText;
    this.dividerDate = dividerDate;
    this.dividerReference = dividerReference;
    this.finishButton = finishButton;
    this.referenceValue = referenceValue;
    this.returnToPortfolioOrderButton = returnToPortfolioOrderButton;
    this.validImage = validImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when all ten ids resolve under rootView. Lookups run in declaration
   * order and stop at the first null, so only that one id is reported even if several are absent.
   */
  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.confirmationDateLabelTextView;
      TextView confirmationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDateLabel == null) {
        break missingId;
      }

      id = R.id.confirmationDateValueTextView;
      TextView confirmationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDateValue == null) {
        break missingId;
      }

      id = R.id.confirmationReferenceLabelTextView;
      TextView confirmationReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationReferenceLabel == null) {
        break missingId;
      }

      id = R.id.confirmationTextView;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.dividerDate;
      View dividerDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerDate == null) {
        break missingId;
      }

      id = R.id.dividerReference;
      View dividerReference = ViewBindings.findChildViewById(rootView, id);
      if (dividerReference == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.referenceValueTextView;
      TextView referenceValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceValue == null) {
        break missingId;
      }

      id = R.id.returnToPortfolioOrderButton;
      Button returnToPortfolioOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (returnToPortfolioOrderButton == null) {
        break missingId;
      }

      id = R.id.validImageView;
      LottieAnimationView validImage = ViewBindings.findChildViewById(rootView, id);
      if (validImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is another view type, and it runs only
      // after every lookup has succeeded.
      return new ConfirmationBinding((ConstraintLayout) rootView, confirmationDateLabel,
          confirmationDateValue, confirmationReferenceLabel, confirmationText, dividerDate,
          dividerReference, finishButton, referenceValue, returnToPortfolioOrderButton, validImage);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into the full resource name, for example one ending in id/finishButton when the finish
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
