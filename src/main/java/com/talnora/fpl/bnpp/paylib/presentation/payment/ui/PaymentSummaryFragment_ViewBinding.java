/*
 * Binds PaymentSummaryFragment's amount and card text views, validate button and counter banner to
 * views found by id under the given root, and clears all four on unbind. Each lookup is required,
 * so a missing view, or one of the wrong type, makes the constructor throw with the field name in
 * the message.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class PaymentSummaryFragment_ViewBinding implements Unbinder {
  public PaymentSummaryFragment target;

  public PaymentSummaryFragment_ViewBinding(PaymentSummaryFragment target, View source) {
    this.target = target;

    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.paylib__payment_summary_amount, "field 'amountTextView'", TextView.class);
    target.cardTextView = Utils.findRequiredViewAsType(source, R.id.paylib__payment_summay_card, "field 'cardTextView'", TextView.class);
    target.validateButton = Utils.findRequiredViewAsType(source, R.id.paylib__validate_btn, "field 'validateButton'", Button.class);
    target.counterBannerView = Utils.findRequiredViewAsType(source, R.id.paylib__counter, "field 'counterBannerView'", CounterBannerView.class);
  }

  @Override
  public void unbind() {
    PaymentSummaryFragment target = this.target;
    // Unbinding works once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTextView = null;
    target.cardTextView = null;
    target.validateButton = null;
    target.counterBannerView = null;
  }
}
