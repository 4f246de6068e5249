/*
 * Binds a confirmation layout made of two included sub-layouts, each exposed through its own
 * binding, and two card views that may be absent. bind requires both includes and throws with the
 * first missing id's name. The cards are looked up without checks and stored as null when not
 * found. The root is kept as a plain View, so no cast can fail on it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferConfirmationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TransferCreditBinding includeTransferCredit;

  @NonNull
  public final TransferDebitAccountBinding includeTransferDebit;

  /**
   * Null when the bound tree has no view with transferConfirmationCreditCardView; callers must
   * check before use, and the same holds for debitCardView.
   */
  @Nullable
  public final CardView creditCardView;

  @Nullable
  public final CardView debitCardView;

  public TransferConfirmationBinding(@NonNull View rootView,
      @NonNull TransferCreditBinding includeTransferCredit,
      @NonNull TransferDebitAccountBinding includeTransferDebit,
      @Nullable CardView creditCardView, @Nullable CardView debitCardView) {
    this.rootView = rootView;
    this.includeTransferCredit = includeTransferCredit;
    this.includeTransferDebit = includeTransferDebit;
    this.creditCardView = creditCardView;
    this.debitCardView = debitCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferConfirmationBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so that a missing view can be reported below;
    // the card views are optional.
    int id;
    missingId: {
      id = R.id.includeTransferCredit;
      View includeTransferCredit = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferCredit == null) {
        break missingId;
      }
      // The credit include is bound before the debit include is looked up, so a failure inside
      // this call prevents the debit check.
      TransferCreditBinding binding_includeTransferCredit = TransferCreditBinding.bind(includeTransferCredit);

      id = R.id.includeTransferDebit;
      View includeTransferDebit = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferDebit == null) {
        break missingId;
      }
      TransferDebitAccountBinding binding_includeTransferDebit = TransferDebitAccountBinding.bind(includeTransferDebit);

      // These lookups pass the id directly and leave id untouched, since a null result here is
      // accepted rather than reported.
      CardView creditCardView = ViewBindings.findChildViewById(rootView, R.id.transferConfirmationCreditCardView);

      CardView debitCardView = ViewBindings.findChildViewById(rootView, R.id.transferConfirmationDebitCardView);

      return new TransferConfirmationBinding(rootView, binding_includeTransferCredit,
          binding_includeTransferDebit, creditCardView, debitCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
