/*
 * Extends the acknowledgement binding: the base binds the common views first, then this class
 * binds the ticket view. On unbind it clears the ticket before the base clears the rest.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.TicketView;

public class PaymentAckPrinterFragment_ViewBinding extends PaymentAckFragment_ViewBinding {
  public PaymentAckPrinterFragment target;

  public PaymentAckPrinterFragment_ViewBinding(PaymentAckPrinterFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: the printer layout must contain a ticket view of this type.
    target.ticketView = Utils.findRequiredViewAsType(source, R.id.paylib__payment_ack_ticket, "field 'ticketView'", TicketView.class);
  }

  @Override
  public void unbind() {
    PaymentAckPrinterFragment target = this.target;
    // Only this subclass's target is checked here; the base checks its own separately in
    // super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketView = null;

    // Runs after the ticket field is cleared, so the base clears the shared views last.
    super.unbind();
  }
}
