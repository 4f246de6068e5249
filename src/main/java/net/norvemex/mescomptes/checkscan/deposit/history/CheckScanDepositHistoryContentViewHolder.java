/*
 * RecyclerView row for one check deposit in the history list: it shows the date, status text,
 * amount and status background, and reports taps on the row container as a deposit id through
 * OnCheckClickListener. The static create factory builds the holder and binds its views with
 * ButterKnife. A holder built through the constructor alone keeps null @BindView fields until
 * bindViews runs, so bind must come after that.
 */
package net.norvemex.mescomptes.checkscan.deposit.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.checkscan.deposit.CheckDepositViewModel;

import net.norvemex.mescomptes.R;

public class CheckScanDepositHistoryContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.checkScanHistoryDateTextView)
    public TextView checkScanHistoryDateTextView;

    @BindView(R.id.checkScanHistoryStatusTextView)
    public TextView checkScanHistoryStatusTextView;

    @BindView(R.id.checkScanHistoryAmountTextView)
    public TextView checkScanHistoryAmountTextView;

    @BindView(R.id.statusIndicatorView)
    public View statusIndicatorView;

    @BindView(R.id.checkContentContainerLinearLayout)
    public LinearLayout checkContentContainerLinearLayout;

    public OnCheckClickListener listener;

    public CheckScanDepositHistoryContentViewHolder(View itemView, OnCheckClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public static CheckScanDepositHistoryContentViewHolder create(View itemView, OnCheckClickListener listener) {
        CheckScanDepositHistoryContentViewHolder holder = new CheckScanDepositHistoryContentViewHolder(itemView, listener);
        holder.bindViews();
        return holder;
    }

    /**
     * Each call replaces the container's click listener, so a recycled holder reports only the
     * deposit it was last bound to; the id is read from viewModel when the tap happens.
     */
    public void bind(final CheckDepositViewModel viewModel) {
        checkScanHistoryDateTextView.setText(viewModel.getCreationDate());
        checkScanHistoryStatusTextView.setText(viewModel.getStatusStringRes());
        checkScanHistoryAmountTextView.setText(viewModel.getAmount());
        statusIndicatorView.setBackgroundResource(viewModel.getStatusIconRes());
        checkContentContainerLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCheckClick(viewModel.getIdDeposit());
            }
        });
    }

    public void bindViews() {
        ButterKnife.bind(this, itemView);
    }

    /**
     * Static accessor returning the listener stored on the given holder.
     */
    public static OnCheckClickListener getListener(CheckScanDepositHistoryContentViewHolder holder) {
        return holder.listener;
    }

    public interface OnCheckClickListener {
        void onCheckClick(int idCheckDeposit);
    }
}
