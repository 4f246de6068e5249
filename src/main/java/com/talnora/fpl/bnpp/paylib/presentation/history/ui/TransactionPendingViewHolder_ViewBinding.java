/*
 * Connects a TransactionPendingViewHolder to its layout. The constructor looks up the count and
 * amount text views by id and stores them in the holder, and unbind nulls both again. Once unbind
 * has run, the binding has no target left.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class TransactionPendingViewHolder_ViewBinding implements Unbinder {
  public TransactionPendingViewHolder target;

  public TransactionPendingViewHolder_ViewBinding(TransactionPendingViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required. The quoted field names are what the error reports if a view is
    // missing or is not a TextView.
    target.operationsNumberTv = Utils.findRequiredViewAsType(source, R.id.transaction_operations_number, "field 'operationsNumberTv'", TextView.class
    );
    target.transactionAmountTv = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmountTv'", TextView.class
    );
  }

  @Override
  public void unbind() {
    TransactionPendingViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operationsNumberTv = null;
    target.transactionAmountTv = null;
  }
}
