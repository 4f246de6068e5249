/*
 * Fills the pending-summary row with a pluralised operation count and an amount string that the
 * caller has already formatted.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;

public class TransactionPendingViewHolder extends RecyclerView.ViewHolder {

  @BindView(R2.id.transaction_operations_number)
  public TextView operationsNumberTv;

  @BindView(R2.id.transaction_amount)
  public TextView transactionAmountTv;

  public TransactionPendingViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bindPending(int nbOperations, String amount) {
    Resources res = itemView.getContext().getResources();

    // nbOperations both picks the plural form for the device locale and fills the placeholder, so
    // the wording matches the number shown.
    operationsNumberTv.setText(res.getQuantityString(R.plurals.paylib__history_pending_operations, nbOperations, nbOperations));

    transactionAmountTv.setText(amount);
  }
}
