/*
 * Feeds a list view of security accounts, showing each account's owner name and number and marking
 * one row as selected with an image. The adapter keeps its own list rather than giving it to
 * ArrayAdapter, so getCount and getItem are overridden to read that list. getView reuses recycled
 * rows through a ViewHolder kept in the row's tag. A missing name or number shows a not-available
 * text loaded once in the constructor.
 */
package com.brataza.cci.mobile.module.accountsv2.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.widgets.CCIImageView;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.core.service.common.model.businessmodel.SecurityAccountsListBM;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class SecurityAccountsListAdapter extends ArrayAdapter<SecurityAccountsListBM> {

    /**
     * Row whose selection image is shown; as an int field it starts at 0, so the first row is
     * marked until a caller sets another position.
     */
    public int selectedAccountPosition;
    public List<SecurityAccountsListBM> accountsListBMs;

    /**
     * Resource text used in place of an account's name or number when either is null.
     */
    public String na;

    public SecurityAccountsListAdapter(Context context, List<SecurityAccountsListBM> values) {
        // Only the row layout goes to the superclass; the data stays in accountsListBMs, which is
        // why counting and item lookup are overridden below.
        super(context, R.layout.cci_acc_v2_multiple_accounts_selection_list_item);
        this.accountsListBMs = values;

        final Resources resources = context.getResources();
        na = resources.getString(R.string.CCITx_cci_nc);

    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view asks for no rows from it.
        if (null != accountsListBMs) {
            return accountsListBMs.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View row;
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            row = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cci_acc_v2_multiple_accounts_selection_list_item, parent, false);
            viewHolder.txtSecurityAccountOwnerName = row
                    .findViewById(R.id.cci_acc_v2_multiple_accounts_selection_list_item_acc_name);
            viewHolder.txtSecurityAccountNumber = row
                    .findViewById(R.id.cci_acc_v2_multiple_accounts_selection_list_item_acc_number);
            viewHolder.imgSecurityAccountSelected = row.findViewById(R.id.cci_acc_v2_multiple_accounts_selection_list_item_image);

            // Storing the looked-up views in the tag lets a recycled row skip the findViewById
            // calls on later binds.
            row.setTag(viewHolder);
        } else {
            row = convertView;
            viewHolder = (ViewHolder) row.getTag();
        }

        SecurityAccountsListBM securityAccountsListBM = this.getItem(position);

        String accountName = securityAccountsListBM.getSecurityAccountOwnerName();
        if (accountName == null) {
            accountName = na;
        }

        String accountNumber = securityAccountsListBM.getSecurityAccountNumber();
        if (accountNumber == null) {
            accountNumber = na;
        }

        viewHolder.txtSecurityAccountOwnerName.setText(accountName);
        viewHolder.txtSecurityAccountNumber.setText(accountNumber);

        // Both branches are needed because a recycled row may still show the image from the
        // position it held before.
        if(position == selectedAccountPosition){
            viewHolder.imgSecurityAccountSelected.setVisibility(View.VISIBLE);
        }else {
            viewHolder.imgSecurityAccountSelected.setVisibility(View.GONE);
        }

        return row;

    }

    /**
     * Only stores the index; rows already on screen keep their old image until the list binds them
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectedAccountPosition(int position) {
        selectedAccountPosition = position;
    }

    @Override
    public SecurityAccountsListBM getItem(int i) {
        return accountsListBMs.get(i);
    }

    public class ViewHolder {
        public CCITextView txtSecurityAccountOwnerName;
        public CCITextView txtSecurityAccountNumber;
        public CCIImageView imgSecurityAccountSelected;

        private ViewHolder() {}
    }
}
