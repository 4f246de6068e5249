/*
 * Binds an already-inflated ConstraintLayout that shows a total amount and its title together with
 * two divider views. Only bind is offered, so the caller supplies the view. bind reads the four
 * children in order and throws naming the first missing ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferConfirmationTotalAmountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  /**
   * This field is filled from the view with ID
   * internationalTransferConfirmationTotalAmountTextView. The title field likewise reads the
   * matching internationalTransferConfirmationTotalAmountTitleTextView ID.
   */
  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView totalAmountTitleTextView;

  /**
   * The constructor takes the two text views first and the dividers last, unlike the field order.
   * The text views are both TextView and the dividers both View, so swapping either pair compiles
   * but binds the wrong views.
   */
  public TransferConfirmationTotalAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView totalAmountTextView, @NonNull TextView totalAmountTitleTextView,
      @NonNull View bottomDivider, @NonNull View divider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.totalAmountTextView = totalAmountTextView;
    this.totalAmountTitleTextView = totalAmountTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferConfirmationTotalAmountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing child. For
    // example, a missing bottom divider leaves id at transferConfirmationTotalAmountBottomDivider.
    missingId: {
      id = R.id.internationalTransferConfirmationTotalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferConfirmationTotalAmountTitleTextView;
      TextView totalAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitleTextView == null) {
        break missingId;
      }

      // The divider IDs drop the international prefix used by the two text view IDs.
      id = R.id.transferConfirmationTotalAmountBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.transferConfirmationTotalAmountDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the supplied view is not a ConstraintLayout. It
      // runs only after all four children were found.
      return new TransferConfirmationTotalAmountBinding((ConstraintLayout) rootView,
          totalAmountTextView, totalAmountTitleTextView, bottomDivider, divider);
    }
    // getResourceName gives the package:type/entry form of the missing ID, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
