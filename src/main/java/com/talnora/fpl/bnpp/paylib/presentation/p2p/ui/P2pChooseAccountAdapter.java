/*
 * RecyclerView adapter that shows one row per account, with its label and number, and reports the
 * tapped account to the listener given at construction. setAccounts replaces the whole list and
 * redraws every row. Until it is called, the list is null and the adapter reports zero rows, so
 * onBindViewHolder is never reached with a null list.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

import java.util.List;

/**
 * Account list adapter, display list of payment card accounts
 */

public class P2pChooseAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Stays null until setAccounts. getItemCount treats null as an empty list.
     */
    public List<AccountViewModel> accounts = null;
    public AccountSelectListener listener = null;

    public P2pChooseAccountAdapter(Context context, AccountSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setAccounts(List<AccountViewModel> accounts) {
        this.accounts = accounts;
        // The list is stored as passed and redrawn in full. Later edits the caller makes to the
        // same list are not announced.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return accounts != null ? accounts.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The model is captured per bind, and the click listener is replaced on every bind, so a
        // recycled row reports its current account and not an earlier one.
        final AccountViewModel account = accounts.get(pos);

        ((AccountViewHolder) holder).accountNameTV.setText(account.getLabel());
        ((AccountViewHolder) holder).accountNumberTV.setText(account.getNumber());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAccountSelected(account);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A themed inflater is used, and attachToRoot is false because RecyclerView attaches the
        // row itself.
        LayoutInflater layoutInflater = LayoutInflaterUtils.createThemedInflater(context);
        View accountView = layoutInflater.inflate(R.layout.paylib__item_account_p2p, parent, false);

        return new AccountViewHolder(accountView);
    }

    public interface AccountSelectListener {
        void onAccountSelected(AccountViewModel account);
    }

    public static class AccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.paylib__item_account_p2p_account_name)
        public TextView accountNameTV;
        @BindView(R2.id.paylib__item_account_p2p_account_number)
        public TextView accountNumberTV;

        public AccountViewHolder(View view) {
            super(view);
            // Fills the two annotated fields from this row's view. They are null before this line.
            ButterKnife.bind(this, view);
        }
    }
}
