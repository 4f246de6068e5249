/*
 * Connects a TransactionHeaderViewHolder to its layout. The constructor looks up the header text
 * view by id and stores it in the holder, and unbind clears that field again. unbind drops the
 * target reference, so a second call on the same binding throws.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class TransactionHeaderViewHolder_ViewBinding implements Unbinder {
  public TransactionHeaderViewHolder target;

  public TransactionHeaderViewHolder_ViewBinding(TransactionHeaderViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup; the quoted field name is what the error reports if the view is
    // missing or is not a TextView.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.transaction_header, "field 'headerTitle'", TextView.class
    );
  }

  @Override
  public void unbind() {
    TransactionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
