/*
 * Binds the reason block of a transfer confirmation: the reason title, the reason text and a
 * divider view, all under a ConstraintLayout root. bind checks the text first, then the title,
 * then the divider, and throws on the first one it cannot find. It builds the binding only when
 * all three are present.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferConfirmationReasonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView reasonText;

  public final TextView reasonTitle;

  /**
   * Typed as a plain View, so any view type in the layout satisfies the lookup.
   */
  public final View reasonDivider;

  public TransferConfirmationReasonBinding(ConstraintLayout rootView, TextView reasonText,
      TextView reasonTitle, View reasonDivider) {
    this.rootView = rootView;
    this.reasonText = reasonText;
    this.reasonTitle = reasonTitle;
    this.reasonDivider = reasonDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TransferConfirmationReasonBinding bind(View rootView) {
    int id;
    missingId: {
      // The text and title ids carry an internationalTransfer prefix while the divider's id does
      // not, so follow the ids, not the field names, when matching views to the layout.
      id = R.id.internationalTransferConfirmationReasonTextView;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.internationalTransferConfirmationReasonTitleTextView;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.transferConfirmationReasonDivider;
      View reasonDivider = ViewBindings.findChildViewById(rootView, id);
      if (reasonDivider == null) {
        break missingId;
      }

      return new TransferConfirmationReasonBinding((ConstraintLayout) rootView, reasonText,
          reasonTitle, reasonDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
