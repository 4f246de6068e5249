/*
 * Fills the form controller's view fields from a source view and attaches debouncing click
 * listeners that call its date, withdrawal, payment and zero-information handlers. Four clicked
 * views are kept on this binding so unbind can detach their listeners. Three of them are also
 * controller fields, while the zero-information image is bound only for its click. unbind may run
 * only once: it clears the controller's fields, removes the listeners and throws if called again.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CardCeilingsUpdateFormViewController_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to reject a second call.
   */
  public CardCeilingsUpdateFormViewController target;

  public View dateView;
  public View withdrawalView;
  public View paymentView;
  /**
   * Exists only here; the controller has no field for this image.
   */
  public View zeroImageView;

  @UiThread
  public CardCeilingsUpdateFormViewController_ViewBinding(final CardCeilingsUpdateFormViewController target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.cardNameTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsCardNameTextView, "field 'cardNameTextView'", TextView.class);
    target.cardIdTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsCardIdTextView, "field 'cardIdTextView'", TextView.class);
    target.cardVisualImageView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsVisualImageView, "field 'cardVisualImageView'", ImageView.class);
    target.withdrawalValueTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsWithdrawalValuetextView, "field 'withdrawalValueTextView'", TextView.class);
    target.paymentValueTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsPaymentValuetextView, "field 'paymentValueTextView'", TextView.class);
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateWarningTextView, "field 'warningTextView'", TextView.class);
    target.nextStepButton = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateNextStepButton, "field 'nextStepButton'", Button.class);
    target.zeroLayout = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateZeroLayout, "field 'zeroLayout'", LinearLayout.class);
    // The date view is looked up once and cast to TextView, so the field and its listener share
    // one view.
    View view = Utils.findRequiredView(source, R.id.cardCeilingsUpdateDate, "field 'dateEditText' and method 'onClickDateUpdate'");
    target.dateEditText = Utils.castView(view, R.id.cardCeilingsUpdateDate, "field 'dateEditText'", TextView.class);
    dateView = view;
    // The listener captures the final constructor parameter rather than this.target. It keeps
    // calling the controller after this.target is nulled, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateUpdate();
      }
    });
    target.withdrawalImage = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateWithdrawalImageView, "field 'withdrawalImage'", ImageView.class);
    target.paymentImage = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdatePaymentImageView, "field 'paymentImage'", ImageView.class);
    // cardViewWithdrawal is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.cardCeilingsUpdateWithdrawal, "field 'cardViewWithdrawal' and method 'onClickWithdrawalUpdate'");
    target.cardViewWithdrawal = view;
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithdrawalUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardCeilingsUpdatePayment, "field 'cardViewPayment' and method 'onClickPaymentUpdate'");
    target.cardViewPayment = view;
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPaymentUpdate();
      }
    });
    target.warningDateTextView = Utils.findRequiredViewAsType(source, R.id.cardCeilingsUpdateWarningDateTextView, "field 'warningDateTextView'", TextView.class);
    // Bound only for its click, which opens the zero-ceiling explanation.
    view = Utils.findRequiredView(source, R.id.cardCeilingsUpdateZeroImageView, "method 'onClickZeroInformation'");
    zeroImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickZeroInformation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCeilingsUpdateFormViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the guard above.
    this.target = null;

    target.cardNameTextView = null;
    target.cardIdTextView = null;
    target.cardVisualImageView = null;
    target.withdrawalValueTextView = null;
    target.paymentValueTextView = null;
    target.warningTextView = null;
    target.nextStepButton = null;
    target.zeroLayout = null;
    target.dateEditText = null;
    target.withdrawalImage = null;
    target.paymentImage = null;
    target.cardViewWithdrawal = null;
    target.cardViewPayment = null;
    target.warningDateTextView = null;

    // Listeners are removed because each one holds the controller through the captured parameter.
    dateView.setOnClickListener(null);
    dateView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    zeroImageView.setOnClickListener(null);
    zeroImageView = null;
  }
}
