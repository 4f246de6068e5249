/*
 * Connects a TransactionViewHolder to its layout. The constructor looks up the icon, the three
 * text lines, the status indicator, the status text and the amount by id and stores each in the
 * holder. unbind nulls all seven fields and drops the target.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class TransactionViewHolder_ViewBinding implements Unbinder {
  public TransactionViewHolder target;

  public TransactionViewHolder_ViewBinding(TransactionViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. The quoted field name is what the error reports if a view is
    // missing or has another type.
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.transaction_type_icon, "field 'typeIcon'", ImageView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.transaction_line_1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.transaction_line_2, "field 'line2'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.transaction_line_3, "field 'line3'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.transaction_status_indicator, "field 'statusImage'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.transaction_status_text, "field 'statusText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'amountText'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so calling unbind a second time throws
    // instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeIcon = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.statusImage = null;
    target.statusText = null;
    target.amountText = null;
  }
}
