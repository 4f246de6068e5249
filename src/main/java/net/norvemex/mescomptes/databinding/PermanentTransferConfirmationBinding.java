/*
 * Binds a confirmation layout with a credit account part and a debit account part, plus two card
 * views that may be absent. Each account part is an included layout turned into its own nested
 * binding. Only bind is offered, so the holder wraps an existing view. The two account includes
 * make bind throw when missing; the card lookups never do.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PermanentTransferConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PermanentTransferCreditAccountBinding permanentTransferActivityConfirmationAccountCredit;

  @NonNull
  public final PermanentTransferDebitAccountBinding permanentTransferActivityConfirmationAccountDebit;

  /**
   * Nullable, unlike the other fields, so callers must check it before use; it is null when the
   * bound layout has no view with this ID.
   */
  @Nullable
  public final CardView permanentTransferConfirmationCreditCardView;

  @Nullable
  public final CardView permanentTransferConfirmationDebitCardView;

  public PermanentTransferConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull PermanentTransferCreditAccountBinding permanentTransferActivityConfirmationAccountCredit,
      @NonNull PermanentTransferDebitAccountBinding permanentTransferActivityConfirmationAccountDebit,
      @Nullable CardView permanentTransferConfirmationCreditCardView,
      @Nullable CardView permanentTransferConfirmationDebitCardView) {
    this.rootView = rootView;
    this.permanentTransferActivityConfirmationAccountCredit = permanentTransferActivityConfirmationAccountCredit;
    this.permanentTransferActivityConfirmationAccountDebit = permanentTransferActivityConfirmationAccountDebit;
    this.permanentTransferConfirmationCreditCardView = permanentTransferConfirmationCreditCardView;
    this.permanentTransferConfirmationDebitCardView = permanentTransferConfirmationDebitCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermanentTransferConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Only the two account lookups set id, so a break can report only one of those two IDs.
    missingId: {
      id = R.id.permanentTransferActivityConfirmationAccountCredit;
      View permanentTransferActivityConfirmationAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferActivityConfirmationAccountCredit == null) {
        break missingId;
      }
      // The nested bind is called right after its own null check, so it never gets null; an
      // exception from it propagates before the debit part is looked up.
      PermanentTransferCreditAccountBinding binding_permanentTransferActivityConfirmationAccountCredit = PermanentTransferCreditAccountBinding.bind(permanentTransferActivityConfirmationAccountCredit);

      id = R.id.permanentTransferActivityConfirmationAccountDebit;
      View permanentTransferActivityConfirmationAccountDebit = ViewBindings.findChildViewById(rootView, id);
      if (permanentTransferActivityConfirmationAccountDebit == null) {
        break missingId;
      }
      PermanentTransferDebitAccountBinding binding_permanentTransferActivityConfirmationAccountDebit = PermanentTransferDebitAccountBinding.bind(permanentTransferActivityConfirmationAccountDebit);

      // The card views are optional in this layout and may be null.
      CardView permanentTransferConfirmationCreditCardView = ViewBindings.findChildViewById(rootView,
          R.id.permanentTransferConfirmationCreditCardView);

      // Like the credit card view above, this lookup neither sets id nor checks for null.
      CardView permanentTransferConfirmationDebitCardView = ViewBindings.findChildViewById(rootView,
          R.id.permanentTransferConfirmationDebitCardView);

      // Either card argument may be null here.
      return new PermanentTransferConfirmationBinding((LinearLayout) rootView,
          binding_permanentTransferActivityConfirmationAccountCredit,
          binding_permanentTransferActivityConfirmationAccountDebit,
          permanentTransferConfirmationCreditCardView, permanentTransferConfirmationDebitCardView);
    }
    // Reached only when one of the two account includes is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
