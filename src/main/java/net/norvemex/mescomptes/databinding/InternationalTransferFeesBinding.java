/*
 * Binds the fees block of an international transfer confirmation under a ConstraintLayout root. It
 * holds two title/value TextView pairs, one for a fee and one for a percentage, plus a divider
 * View. bind finds all five children in a fixed order before it constructs the binding, so a
 * returned instance has every field set. The first child not found ends the search with a
 * NullPointerException carrying its resource name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class InternationalTransferFeesBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Value text for the percentage row; its title is the separate PercentageTitleTextView field
   * below.
   */
  @NonNull
  public final TextView internationalTransferConfirmationFeesPercentageTextView;

  @NonNull
  public final TextView internationalTransferConfirmationFeesPercentageTitleTextView;

  /**
   * Value text for the fee row, paired with internationalTransferConfirmationFeesTitleTextView.
   */
  @NonNull
  public final TextView internationalTransferConfirmationFeesTextView;

  @NonNull
  public final TextView internationalTransferConfirmationFeesTitleTextView;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View transferConfirmationFeesDivider;

  public InternationalTransferFeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView internationalTransferConfirmationFeesPercentageTextView,
      @NonNull TextView internationalTransferConfirmationFeesPercentageTitleTextView,
      @NonNull TextView internationalTransferConfirmationFeesTextView,
      @NonNull TextView internationalTransferConfirmationFeesTitleTextView,
      @NonNull View transferConfirmationFeesDivider) {
    this.rootView = rootView;
    this.internationalTransferConfirmationFeesPercentageTextView = internationalTransferConfirmationFeesPercentageTextView;
    this.internationalTransferConfirmationFeesPercentageTitleTextView = internationalTransferConfirmationFeesPercentageTitleTextView;
    this.internationalTransferConfirmationFeesTextView = internationalTransferConfirmationFeesTextView;
    this.internationalTransferConfirmationFeesTitleTextView = internationalTransferConfirmationFeesTitleTextView;
    this.transferConfirmationFeesDivider = transferConfirmationFeesDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalTransferFeesBinding bind(@NonNull View rootView) {
    // Tracks the id under search. The order is percentage value, percentage title, fee value, fee
    // title, divider. If both the percentage title and the divider are missing, the message names
    // only the percentage title.
    int id;
    missingId: {
      id = R.id.internationalTransferConfirmationFeesPercentageTextView;
      // findChildViewById is generic, so its result type comes from the variable. A view of
      // another class under one of these ids fails with ClassCastException at the assignment
      // instead of taking the missing-id path.
      TextView internationalTransferConfirmationFeesPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferConfirmationFeesPercentageTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferConfirmationFeesPercentageTitleTextView;
      TextView internationalTransferConfirmationFeesPercentageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferConfirmationFeesPercentageTitleTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferConfirmationFeesTextView;
      TextView internationalTransferConfirmationFeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferConfirmationFeesTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferConfirmationFeesTitleTextView;
      TextView internationalTransferConfirmationFeesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferConfirmationFeesTitleTextView == null) {
        break missingId;
      }

      id = R.id.transferConfirmationFeesDivider;
      View transferConfirmationFeesDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationFeesDivider == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast is the last type check.
      return new InternationalTransferFeesBinding((ConstraintLayout) rootView,
          internationalTransferConfirmationFeesPercentageTextView,
          internationalTransferConfirmationFeesPercentageTitleTextView,
          internationalTransferConfirmationFeesTextView,
          internationalTransferConfirmationFeesTitleTextView, transferConfirmationFeesDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
