/*
 * Renders a family group row of the account list, showing the group's name and amount in the
 * group's colour. createFamilyBinder inflates the family cell, keeps the parent's context and lets
 * ButterKnife fill the two text views. bind then casts the item to AccountListFamilyItem and
 * writes its values.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.helpers.ColorHelper;

import net.norvemex.mescomptes.R;

public class AccountListFamilyViewBinder extends AccountListViewHolder {

    @BindView(R.id.accountListFamilyNameTextView)
    public TextView nameTextView;

    @BindView(R.id.accountListFamilyAmountTextView)
    public TextView amountTextView;

    public Context context;

    public AccountListFamilyViewBinder(View view, Context context) {
        super(view);
        this.context = context;
    }

    public static AccountListFamilyViewBinder createFamilyBinder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account_list_family, parent, false);
        AccountListFamilyViewBinder binder = new AccountListFamilyViewBinder(view, parent.getContext());
        ButterKnife.bind(binder, view);
        return binder;
    }

    @Override
    public void bind(final AccountListItem item) {
        final AccountListFamilyItem familyItem = (AccountListFamilyItem) item;

        nameTextView.setText(familyItem.getName());
        amountTextView.setText(familyItem.getAmount());

        // The item's colour is resolved once through ColorHelper with the stored context and
        // applied to both labels, so the name and the amount always share it.
        int color = ColorHelper.getColor(context, familyItem.getColor());
        nameTextView.setTextColor(color);
        amountTextView.setTextColor(color);
    }
}
