/*
 * Renders a bank header row of the account list. createBankHolder inflates the bank cell and lets
 * ButterKnife fill the name, date and logo views, then bind copies an AccountListBankItem's name,
 * date and image into them and hides the logo view when the item has no image.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.norvemex.mescomptes.R;

public class AccountListBankViewHolder extends AccountListViewHolder {

    @BindView(R.id.accountListBankNameTextView)
    public TextView nameTextView;

    @BindView(R.id.accountListBankDateTextView)
    public TextView dateTextView;

    @BindView(R.id.accountListBankImageView)
    public ImageView bankImageView;

    public AccountListBankViewHolder(View view) {
        super(view);
    }

    public static AccountListBankViewHolder createBankHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account_list_bank, parent, false);
        AccountListBankViewHolder holder = new AccountListBankViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void bind(final AccountListItem item) {
        // Only bank items may reach this holder; the cast throws for any other AccountListItem.
        final AccountListBankItem bankItem = (AccountListBankItem) item;

        nameTextView.setText(bankItem.getName());
        dateTextView.setText(bankItem.getDate());
        // A zero resource means there is no bank image to show
        if (bankItem.getBankImage() == 0) {
            bankImageView.setVisibility(View.GONE);
        } else {
            bankImageView.setImageResource(bankItem.getBankImage());
            // Visibility is set back to VISIBLE after the image, because a recycled row may have
            // been hidden earlier for a bank without a logo.
            bankImageView.setVisibility(View.VISIBLE);
        }
    }
}
