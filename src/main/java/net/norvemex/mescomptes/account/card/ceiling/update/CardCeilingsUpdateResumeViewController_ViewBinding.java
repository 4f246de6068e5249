/*
 * Assigns the resume controller's eight view fields from a source view and clears them on unbind.
 * Unlike the form binding, it attaches no listeners. The validation button bound here as
 * confirmationButton gets its click from the activity binding, which wires the same id to
 * onClickUpdateValidation.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CardCeilingsUpdateResumeViewController_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the bindings as cleared.
   */
  public CardCeilingsUpdateResumeViewController target;

  @UiThread
  public CardCeilingsUpdateResumeViewController_ViewBinding(CardCeilingsUpdateResumeViewController target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another class.
    // All eight ids must be found under the same source view.
    target.withdrawalResume = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateWithdrawalResumeTextView, "field 'withdrawalResume'", TextView.class);
    target.paymentResume = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdatePaymentResumeTextView, "field 'paymentResume'", TextView.class);
    target.dateResume = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateResumeDateTextView, "field 'dateResume'", TextView.class);
    target.confirmationButton = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateValidationButton, "field 'confirmationButton'", Button.class);
    target.cardCryptTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsCardIdTextView, "field 'cardCryptTextView'", TextView.class);
    target.cardNameTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsCardNameTextView, "field 'cardNameTextView'", TextView.class);
    target.visualImageView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsVisualImageView, "field 'visualImageView'", ImageView.class);
    // The view must be a CardView, otherwise the cast check throws.
    target.cardCeilingsWithdrawal = Utils.findRequiredViewAsType(source, R.id.cardCeilingsWithdrawalUpdatePayment, "field 'cardCeilingsWithdrawal'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCeilingsUpdateResumeViewController target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the views.
    target.withdrawalResume = null;
    target.paymentResume = null;
    target.dateResume = null;
    target.confirmationButton = null;
    target.cardCryptTextView = null;
    target.cardNameTextView = null;
    target.visualImageView = null;
    target.cardCeilingsWithdrawal = null;
  }
}
