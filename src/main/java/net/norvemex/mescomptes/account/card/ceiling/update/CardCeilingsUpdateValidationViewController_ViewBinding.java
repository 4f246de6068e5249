/*
 * Binds six text views into CardCeilingsUpdateValidationViewController: payment, withdrawal, card
 * name, card number, account label and date. It releases them on unbind. It has no click handling,
 * and unbind may run only once.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public final class CardCeilingsUpdateValidationViewController_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards makes a repeated unbind throw.
   */
  public CardCeilingsUpdateValidationViewController target;

  @UiThread
  public CardCeilingsUpdateValidationViewController_ViewBinding(CardCeilingsUpdateValidationViewController target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or is not a TextView.
    target.paymentTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateValidationPaymentTextView, "field 'paymentTextView'", TextView.class);
    target.withdrawalTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateValidationWithdrawalTextView, "field 'withdrawalTextView'", TextView.class);
    target.cardNameTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateValidationCardNameTextView, "field 'cardNameTextView'", TextView.class);
    target.cardNumTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateValidationCardNumTextView, "field 'cardNumTextView'", TextView.class);
    target.accountLabelTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateValidationAccountLabelTextView, "field 'accountLabelTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateValidationDateTextView, "field 'dateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCeilingsUpdateValidationViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the guard.
    this.target = null;

    // Nulling the fields drops the controller's references to the views.
    target.paymentTextView = null;
    target.withdrawalTextView = null;
    target.cardNameTextView = null;
    target.cardNumTextView = null;
    target.accountLabelTextView = null;
    target.dateTextView = null;
  }
}
