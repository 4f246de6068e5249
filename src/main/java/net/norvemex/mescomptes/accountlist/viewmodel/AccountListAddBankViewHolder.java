/*
 * Shows the fixed add-bank row of the account list and forwards taps on its button.
 * createAddBankHolder inflates the row and calls ButterKnife.bind, which attaches the click
 * handler to addBankButton; onClick then calls the AddBankListener given at creation.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norvemex.mescomptes.R;

public class AccountListAddBankViewHolder extends AccountListViewHolder {

    public interface AddBankListener {
        void onAddBankClicked();
    }

    public final AddBankListener listener;

    public AccountListAddBankViewHolder(View view, AddBankListener listener) {
        super(view);
        this.listener = listener;
    }

    public static AccountListAddBankViewHolder createAddBankHolder(final ViewGroup parent, final AddBankListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account_list_add_bank, parent, false);
        AccountListAddBankViewHolder holder = new AccountListAddBankViewHolder(view, listener);
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    /**
     * The row takes no data from the item, so there is nothing to update when it is recycled.
     */
    @Override
    public void bind(final AccountListItem item) {
    }

    @OnClick(R.id.addBankButton)
    public void onClick() {
        this.listener.onAddBankClicked();
    }
}
