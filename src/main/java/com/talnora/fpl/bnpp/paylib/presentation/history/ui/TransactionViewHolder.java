/*
 * Fills one history row from either a Transaction or an OperationModel. bindTransaction picks the
 * icon by transaction type and sends type 2 to bindP2pTransaction; every other type goes to
 * bindStatus, which maps a two-character status code to text and colour. bindOperation and
 * bindP2pTransaction both end in bindP2p, which maps a state string to text and colour and lays
 * out the three text lines. bindStatus and bindP2p each set the visibility of line2 and line3,
 * because a reused holder keeps whatever the previous binding left.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;
import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.domain.model.Transaction;
import com.talnora.fpl.bnpp.paylib.helper.CurrencyUtils;

import timber.log.Timber;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

  @BindView(R2.id.transaction_type_icon)
  public ImageView typeIcon;

  @BindView(R2.id.transaction_line_1)
  public TextView line1;

  @BindView(R2.id.transaction_line_2)
  public TextView line2;

  @BindView(R2.id.transaction_line_3)
  public TextView line3;

  @BindView(R2.id.transaction_status_indicator)
  public ImageView statusImage;

  @BindView(R2.id.transaction_status_text)
  public TextView statusText;

  @BindView(R2.id.transaction_amount)
  public TextView amountText;

  public TransactionViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bindTransaction(Transaction transaction) {
    Resources res = itemView.getContext().getResources();

    amountText.setText(CurrencyUtils.formatCurrency(transaction.getAmount(), transaction.getCurrency()));

    // For unknown types both ids stay 0, so the icon gets no image and no content description. A
    // new type therefore needs its own case to get them.
    int iconRes = 0;
    int contentDesc = 0;
    switch (transaction.getType()) {
      case 1:
        iconRes = R.drawable.paylib__ic_contactless;
        contentDesc = R.string.paylib__contactless_content_desc;
        bindStatus(transaction);
        break;

      case 0:
        iconRes = R.drawable.paylib__ic_transfer_online;
        contentDesc = R.string.paylib__online_payment_content_desc;
        bindStatus(transaction);
        break;

      case 2:
        iconRes = R.drawable.paylib__ic_p2p;
        contentDesc = R.string.paylib__p2p_payment_content_desc;
        bindP2pTransaction(transaction);
        break;

      default:
        bindStatus(transaction);
        break;
    }

    // A zero id gives no content description, so the string lookup is never asked for id 0.
    typeIcon.setContentDescription(contentDesc != 0 ? res.getString(contentDesc) : null);
    typeIcon.setImageResource(iconRes);
  }

  public final void bindStatus(Transaction transaction) {
    Resources res = itemView.getContext().getResources();

    // Refused is the starting value, so any code other than "00" and "01" shows as refused,
    // including "02", "05" and codes not listed.
    int txtRes = R.string.paylib__history_status_refused;
    int color = R.color.paylib__history_refused;

    String statusCode = transaction.getStatusCode();
    // A null status code makes this string switch throw a NullPointerException.
    switch (statusCode) {
      case "00":
        txtRes = R.string.paylib__history_status_accepted;
        color = R.color.paylib__history_accepted;
        break;

      case "01":
        txtRes = R.string.paylib__history_status_pending;
        color = R.color.paylib__history_pending;
        break;

      case "02":
      case "05":
        txtRes = R.string.paylib__history_status_refused;
        color = R.color.paylib__history_refused;
        break;
    }

    statusImage.setColorFilter(ContextCompat.getColor(itemView.getContext(), color));
    statusText.setText(txtRes);

    line1.setText(transaction.getRecipientName());
    line2.setText(res.getString(R.string.paylib__history_card_number, transaction.getDescription()));
    // line2 is forced visible because an earlier bindP2p on this reused holder may have hidden it.
    line2.setVisibility(View.VISIBLE);

    // The alias line shows only for a non-null, non-empty phone number; otherwise it is removed
    // from the layout.
    if (!TextUtils.isEmpty(transaction.getPhoneNumber())) {
      line3.setText(res.getString(R.string.paylib__history_card_alias, transaction.getPhoneNumber()));
      line3.setVisibility(View.VISIBLE);
    } else {
      line3.setVisibility(View.GONE);
    }
  }

  /**
   * Maps a Transaction onto bindP2p's seven parameters in order, so P2P transactions use the same
   * row layout as operations.
   */
  public final void bindP2pTransaction(Transaction transaction) {
    bindP2p(transaction.getCardLast4(),
            transaction.getCounterpartPhone(),
            transaction.getMessage(),
            transaction.getSourceCardLast4(),
            transaction.getAccountNumber(),
            transaction.getAmount(),
            transaction.getCurrency());
  }

  public void bindP2p(String shortLabel, String counterpartPhone, String message, String accountId, String status, double amount, String currency) {
    Resources res = itemView.getContext().getResources();

    String amountTxt = CurrencyUtils.formatCurrency(amount, currency);

    int txtRes;
    int color;

    // Three colours cover the known states: pending for PENDING, CREATED, TO_PAY and PAYMENT_SENT,
    // accepted for PAID, and refused for the rest. A null status throws a NullPointerException
    // from this switch.
    switch (status) {
      case "PENDING":
        txtRes = R.string.paylib__history_p2p_status_pending;
        color = R.color.paylib__history_pending;
        break;

      case "CREATED":
        txtRes = R.string.paylib__history_p2p_status_created;
        color = R.color.paylib__history_pending;
        break;

      case "TO_PAY":
      case "PAYMENT_SENT":
        txtRes = R.string.paylib__history_p2p_status_topay;
        color = R.color.paylib__history_pending;
        break;

      case "PAID":
        txtRes = R.string.paylib__history_p2p_status_paid;
        color = R.color.paylib__history_accepted;
        break;

      case "EXPIRED":
        txtRes = R.string.paylib__history_p2p_status_expired;
        color = R.color.paylib__history_refused;
        break;

      case "ABORTED":
      case "CANCELED":
        txtRes = R.string.paylib__history_p2p_status_cancelled;
        color = R.color.paylib__history_refused;
        break;

      case "PAYMENT_ERROR":
        txtRes = R.string.paylib__history_p2p_status_error;
        color = R.color.paylib__history_refused;
        break;

      // Unknown states are logged through Timber and shown in grey with a generic label instead of
      // failing.
      default:
        Timber.w("P2P Status unknown: %s", status);
        txtRes = R.string.paylib__history_status_unknown;
        color = R.color.paylib__grey;
        break;
    }


    // The counterpart phone is put in front of the message on line3. For example, phone "X" and
    // message "B" give "X • B", while an empty phone leaves the message as it is.
    if (!TextUtils.isEmpty(counterpartPhone)) {
      message = counterpartPhone + " • " + message;
    }

    line1.setText(shortLabel);
    // Only a null accountId hides line2; an empty string still shows the formatted account line.
    if (accountId != null) {
      line2.setText(res.getString(R.string.paylib__history_pending_operation_account, accountId));
      line2.setVisibility(View.VISIBLE);
    } else {
      line2.setVisibility(View.GONE);
    }
    line3.setText(message);
    line3.setVisibility(View.VISIBLE);

    statusImage.setColorFilter(ContextCompat.getColor(itemView.getContext(), color));
    statusText.setText(txtRes);
    amountText.setText(amountTxt);
  }

  /**
   * Always shows the P2P icon. It then passes label, payee label, payee value, payer value and
   * state to bindP2p as the first line, phone prefix, message, account and status.
   */
  public void bindOperation(OperationModel operation) {
    typeIcon.setContentDescription(itemView.getContext().getString(R.string.paylib__p2p_payment_content_desc));
    typeIcon.setImageResource(R.drawable.paylib__ic_p2p);

    bindP2p(operation.getLabel(), operation.getPayeeLabel(), operation.getPayeeValue(),
            operation.getPayerValue(),
            operation.getState(),
            operation.getAmount(),
            operation.getCurrency());
  }
}
