/*
 * Binds PaymentAckFragment's amount, card, close button and failed-link views by ID, and clears
 * them on unbind.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class PaymentAckFragment_ViewBinding implements Unbinder {
  public PaymentAckFragment target;

  public PaymentAckFragment_ViewBinding(PaymentAckFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout without one of these views fails at
    // bind time.
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.paylib__payment_ack_amount, "field 'amountTextView'", TextView.class);
    target.cardTextView = Utils.findRequiredViewAsType(source, R.id.paylib__payment_ack_card, "field 'cardTextView'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.paylib__payment_ack_close, "field 'closeButton'", Button.class);
    target.failedLink = Utils.findRequiredViewAsType(source, R.id.paylib__payment_ack_failed_link, "field 'failedLink'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentAckFragment target = this.target;
    // Nulling target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTextView = null;
    target.cardTextView = null;
    target.closeButton = null;
    target.failedLink = null;
  }
}
