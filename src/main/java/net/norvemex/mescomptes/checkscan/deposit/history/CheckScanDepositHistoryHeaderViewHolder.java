/*
 * RecyclerView row for a dated group of deposits: a header TextView above a nested RecyclerView
 * that lists that group's deposits. The create factory binds the views and prepares the nested
 * list with the given RecycledViewPool, a vertical LinearLayoutManager and a divider. bind then
 * sets the date and a fresh content adapter built from the group's deposits and this holder's
 * click listener.
 */
package net.norvemex.mescomptes.checkscan.deposit.history;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.checkscan.deposit.CheckDepositHeaderViewModel;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.SeparatorItemDecoration;

public class CheckScanDepositHistoryHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.checkScanStep2HeaderTextView)
    public TextView checkScanStep2HeaderTextView;

    @BindView(R.id.checkScanStep2ContentRecyclerView)
    public RecyclerView checkScanStep2ContentRecyclerView;

    public CheckScanDepositHistoryContentViewHolder.OnCheckClickListener listener;

    public CheckScanDepositHistoryHeaderViewHolder(View itemView, CheckScanDepositHistoryContentViewHolder.OnCheckClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public static CheckScanDepositHistoryHeaderViewHolder create(View itemView, CheckScanDepositHistoryContentViewHolder.OnCheckClickListener listener, RecyclerView.RecycledViewPool pool) {
        CheckScanDepositHistoryHeaderViewHolder holder = new CheckScanDepositHistoryHeaderViewHolder(itemView, listener);
        holder.setUpRecyclerView(pool);
        return holder;
    }

    public final void setUpRecyclerView(RecyclerView.RecycledViewPool pool) {
        // Binding must come first, because the nested RecyclerView field is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, itemView);

        // Headers given the same pool let their nested lists reuse content rows from one cache.
        checkScanStep2ContentRecyclerView.setRecycledViewPool(pool);
        checkScanStep2ContentRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // The separator is added once per holder, so a rebound header keeps a single one.
        checkScanStep2ContentRecyclerView.addItemDecoration(new SeparatorItemDecoration(ContextCompat.getDrawable(itemView.getContext(), R.drawable.divider_darken)));
    }

    public void bind(CheckDepositHeaderViewModel viewModel) {
        checkScanStep2HeaderTextView.setText(viewModel.getDate());

        // A new adapter is set on every bind, so a recycled header drops the previous group's
        // rows.
        checkScanStep2ContentRecyclerView.setAdapter(new CheckScanDepositHistoryContentAdapter(viewModel.getDeposits(), listener));
    }
}
