/*
 * Binds a transfer setup layout rooted at a ConstraintLayout. It holds two included layouts,
 * credit and debit, each bound through its own class, plus credit and debit card views, a credit
 * ViewFlipper and a no-beneficiary layout with its text. bind resolves the two includes first,
 * credit before debit, then the five plain views, and hands all of them with the cast root to the
 * constructor. The first missing id ends binding with a NullPointerException carrying that id's
 * resource name, and errors from a nested bind propagate unchanged.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the credit include, built in bind before any of the plain views are looked
   * up.
   */
  @NonNull
  public final TransferCreditBinding includeTransferCredit;

  /**
   * Nested binding for the debit include, second in bind's order, so a missing credit include is
   * always reported ahead of it.
   */
  @NonNull
  public final TransferDebitAccountBinding includeTransferDebit;

  @NonNull
  public final CardView transferConfigurationCreditCardView;

  /**
   * Looked up directly under the root, separately from the text field below; both ids must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayout transferConfigurationCreditNoBeneficiaryLinearLayout;

  @NonNull
  public final TextView transferConfigurationCreditNoBeneficiaryTextView;

  /**
   * Credit-side ViewFlipper. This class only holds the reference and never changes which child is
   * shown.
   */
  @NonNull
  public final ViewFlipper transferConfigurationCreditViewFlipper;

  @NonNull
  public final CardView transferConfigurationDebitCardView;

  public TransferConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferCreditBinding includeTransferCredit,
      @NonNull TransferDebitAccountBinding includeTransferDebit,
      @NonNull CardView transferConfigurationCreditCardView,
      @NonNull LinearLayout transferConfigurationCreditNoBeneficiaryLinearLayout,
      @NonNull TextView transferConfigurationCreditNoBeneficiaryTextView,
      @NonNull ViewFlipper transferConfigurationCreditViewFlipper,
      @NonNull CardView transferConfigurationDebitCardView) {
    this.rootView = rootView;
    this.includeTransferCredit = includeTransferCredit;
    this.includeTransferDebit = includeTransferDebit;
    this.transferConfigurationCreditCardView = transferConfigurationCreditCardView;
    this.transferConfigurationCreditNoBeneficiaryLinearLayout = transferConfigurationCreditNoBeneficiaryLinearLayout;
    this.transferConfigurationCreditNoBeneficiaryTextView = transferConfigurationCreditNoBeneficiaryTextView;
    this.transferConfigurationCreditViewFlipper = transferConfigurationCreditViewFlipper;
    this.transferConfigurationDebitCardView = transferConfigurationDebitCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferConfigurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeTransferCredit;
      View includeTransferCredit = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferCredit == null) {
        break missingId;
      }
      // The include is bound at once rather than after all lookups, so a failure inside it is
      // reported before any later id here is checked.
      TransferCreditBinding includeTransferCreditBinding = TransferCreditBinding.bind(includeTransferCredit);

      id = R.id.includeTransferDebit;
      View includeTransferDebit = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferDebit == null) {
        break missingId;
      }
      TransferDebitAccountBinding includeTransferDebitBinding = TransferDebitAccountBinding.bind(includeTransferDebit);

      id = R.id.transferConfigurationCreditCardView;
      CardView transferConfigurationCreditCardView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfigurationCreditCardView == null) {
        break missingId;
      }

      id = R.id.transferConfigurationCreditNoBeneficiaryLinearLayout;
      LinearLayout transferConfigurationCreditNoBeneficiaryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferConfigurationCreditNoBeneficiaryLinearLayout == null) {
        break missingId;
      }

      id = R.id.transferConfigurationCreditNoBeneficiaryTextView;
      TextView transferConfigurationCreditNoBeneficiaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfigurationCreditNoBeneficiaryTextView == null) {
        break missingId;
      }

      id = R.id.transferConfigurationCreditViewFlipper;
      ViewFlipper transferConfigurationCreditViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (transferConfigurationCreditViewFlipper == null) {
        break missingId;
      }

      // Last lookup. For example, if only this id were missing, the message would name
      // transferConfigurationDebitCardView after six successful lookups.
      id = R.id.transferConfigurationDebitCardView;
      CardView transferConfigurationDebitCardView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfigurationDebitCardView == null) {
        break missingId;
      }

      // Argument order follows the constructor. The two CardView arguments share a type, so
      // swapping credit and debit would compile but bind the wrong cards.
      return new TransferConfigurationBinding((ConstraintLayout) rootView,
          includeTransferCreditBinding, includeTransferDebitBinding,
          transferConfigurationCreditCardView,
          transferConfigurationCreditNoBeneficiaryLinearLayout,
          transferConfigurationCreditNoBeneficiaryTextView,
          transferConfigurationCreditViewFlipper, transferConfigurationDebitCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
