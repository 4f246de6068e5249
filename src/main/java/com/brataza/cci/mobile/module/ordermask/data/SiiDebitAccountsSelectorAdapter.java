/*
 * Spinner adapter for security accounts. Each row shows an account's name and number. The row
 * whose number matches the one given at construction is switched to state 1 and kept as
 * defaultView. The position of an account flagged isDefault() is recorded as defaultPosition. Both
 * values are set only inside getView, so callers should read getDefaultView and getDefaultPosition
 * after the spinner has bound its rows. The adapter registers itself on the SDK event bus, and a
 * matching shell event swaps in a new account list.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * Adapter class to bind the list of security accounts with the spinner.
 */
public class SiiDebitAccountsSelectorAdapter extends
        ArrayAdapter<SecurityAccountDetails> {
    /**
     * The list the adapter actually reads. getCount, getItem and getView use it instead of
     * ArrayAdapter's own storage, which stays empty because the constructor passes no list to
     * super. onEvent replaces this reference.
     */
    public List<SecurityAccountDetails> siiSecurityAccountses;
    public Context context;
    /**
     * Account number to highlight. After the first match getView sets it to an empty string, so it
     * acts as a one-shot marker.
     */
    public String selectedSecurityAccountNumber;
    public CCILinearLayout defaultView;
    /**
     * Stays 0 until a bound row whose account isDefault() sets it. With several default accounts,
     * the last one bound wins.
     */
    public int defaultPosition = 0;


    public SiiDebitAccountsSelectorAdapter(final Context context,
            final List<SecurityAccountDetails> list,
            final String selectedSecurityAccountNumber) {
        super(context, R.layout.cci_ordermask_cash_account_header_item_view);
        ApplicationContextHolder.getInstance().setContext(context);
        siiSecurityAccountses = list;
        this.context = context;
        this.selectedSecurityAccountNumber = selectedSecurityAccountNumber;
        // Subscribes this instance so onEvent receives shell events. The list passed in is kept
        // only until such an event replaces it.
        SDKEventBus.register(this);
    }


    private void setDefaultPosition(final int position) {
        defaultPosition = position;
    }


    private void setDefaultView(final CCILinearLayout defaultView) {
        this.defaultView = defaultView;
    }


    @Override
    public int getCount() {
        return siiSecurityAccountses.size();
    }


    public int getDefaultPosition() {
        return defaultPosition;
    }


    /**
     * @return the defaultView
     */
    public CCILinearLayout getDefaultView() {
        return defaultView;
    }


    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        return getView(position, convertView, parent);
    }


    @Override
    public SecurityAccountDetails getItem(final int position) {
        return siiSecurityAccountses.get(position);
    }


    @Override
    public int getItemViewType(final int position) {
        // -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, which tells the list machinery not to keep
        // these rows for recycling.
        return -1;
    }


    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once. The holder is stored as
        // the row's tag, so a reused row skips findViewById.
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(
                    R.layout.cci_ordermask_security_account_header_item_view, parent, false);
            holder = new ViewHolder();
            holder.accountType = (CCITextView) rowView
                    .findViewById(R.id.security_transfer_header_account_type);
            holder.hedaer = (LinearLayout) rowView.findViewById(R.id.securitytransfer_header_item_view);
            holder.accountNumber = (CCITextView) rowView
                    .findViewById(R.id.security_transfer_header_account_number);
            holder.accountBalance = (CCITextView) rowView
                    .findViewById(R.id.security_transfer_hedaer_account_balance);
            holder.accountPositionDate = (CCITextView) rowView
                    .findViewById(R.id.security_transfer_account_header_position_date);
            rowView.setTag(holder);
        }
        // The cast requires the inflated layout's root to be a CCILinearLayout, the type that
        // offers changeState.
        final CCILinearLayout temprowView = (CCILinearLayout) rowView;
        holder = (ViewHolder) temprowView.getTag();
        final SecurityAccountDetails accountDetails = siiSecurityAccountses.get(position);

        // For a null entry the row is returned without new text, so a reused row keeps whatever it
        // showed before.
        if (accountDetails != null) {
            // The match ignores case, so "fr12ab" matches "FR12AB". After a match the number
            // becomes an empty string, so a non-empty account number cannot match again on later
            // binds.
            if (selectedSecurityAccountNumber != null && selectedSecurityAccountNumber
                    .equalsIgnoreCase(accountDetails.getAccountNumber())) {
                temprowView.changeState(1);
                setDefaultView(temprowView);
                selectedSecurityAccountNumber = "";
            }
            if (accountDetails.isDefault()) {
                setDefaultPosition(position);
            }
            holder.accountType.setText(accountDetails.getAccountName());
            holder.accountNumber.setText(accountDetails.getAccountNumber());
        }
        return temprowView;
    }


    @Override
    public int getViewTypeCount() {
        return 1;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }


    /**
     * Only the "module.ordermask.securityAccount" event is handled. It replaces the list reference
     * and calls notifyDataSetChanged so that the spinner rebinds its rows.
     */
    public void onEvent(final ShellEvent event) {
        // Events with any other name are ignored. The bundle must hold a
        // SecurityAccountSelectedEvent under "BUNDLE". defaultPosition and defaultView keep their
        // old values until the rebinds update them.
        if (event.getEventName().equals("module.ordermask.securityAccount")) {
            final Bundle extras = event.getBundle();
            final SecurityAccountSelectedEvent selectedEvent = (SecurityAccountSelectedEvent) extras
                    .getSerializable("BUNDLE");
            final List<SecurityAccountDetails> data = selectedEvent.getData();
            siiSecurityAccountses = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's child views, found once when the row is inflated, so each rebind reuses
     * them.
     */
    public static class ViewHolder {
        public CCITextView accountNumber;
        public CCITextView accountType;
        public CCITextView accountBalance;
        public CCITextView accountPositionDate;
        public LinearLayout hedaer;

    }
}
