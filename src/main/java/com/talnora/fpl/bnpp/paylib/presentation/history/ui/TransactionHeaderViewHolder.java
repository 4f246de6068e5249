/*
 * Shows a section's date as header text: a two-digit day, the full French month name and a
 * four-digit year.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionHeaderViewHolder extends RecyclerView.ViewHolder {

  @BindView(R2.id.transaction_header)
  public TextView headerTitle;

  /**
   * SimpleDateFormat holds mutable state while formatting, so each thread gets its own instance
   * instead of sharing one.
   */
  public static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
    @Override
    public synchronized SimpleDateFormat initialValue() {
      return new SimpleDateFormat("dd MMMM yyyy", Locale.FRANCE);
    }
  };

  public TransactionHeaderViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bindDate(Date date) {
    headerTitle.setText(dateFormat.get().format(date));
  }
}
