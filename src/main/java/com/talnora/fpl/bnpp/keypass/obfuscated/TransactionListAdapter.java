/*
 * Supplies history rows from a held transaction list through BaseAdapter. getView inflates
 * transactionRow with a themed inflater, keeps the row's views in a holder stored as its tag, and
 * passes the item and holder to bindView. bindView sets the reformatted date and the title,
 * uppercased when the resource flag says so. It also sets a status icon and text from the
 * transaction status, and a template icon from the flow code of the sea_templateId meta value.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public final class TransactionListAdapter extends BaseAdapter {
    /**
     * Cached row views, stored as the row's tag and read back when Android passes in a recycled
     * row.
     */
    public static final class TransactionViewHolder {
        public TextView date;
        public TextView title;
        public ImageView templateIcon;
        public ImageView statusIcon;
        public TextView statusText;

        private TransactionViewHolder() {
        }
    }

    private List<SdkTransaction> transactions;
    private final boolean upperCaseTitles;
    private Context context;

    public TransactionListAdapter(Context context, List<SdkTransaction> transactions) {
        super();
        this.context = context;
        // Stored by reference, so rows reflect whatever the caller's list holds when they are
        // drawn.
        this.transactions = transactions;
        this.upperCaseTitles = context.getResources().getBoolean(R.bool.bpp_upper_case_titles);
    }

    @Override public int getCount() {
        List<SdkTransaction> list = this.transactions;
        // A null list counts as zero rows, so no views are requested.
        return list == null ? 0 : list.size();
    }

    @Override public Object getItem(int position) {
        return this.transactions.get(position);
    }

    @Override public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items move.
        return (long)position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        TransactionViewHolder holder;
        SdkTransaction transactionInfo = this.transactions.get(position);
        if(convertView == null) {
            // The layout_inflater system service supplies the inflater, and cloneInContext applies
            // transactionRowTheme. Unlike TransactionArrayAdapter, this does not need an Activity
            // context.
            convertView = (((LayoutInflater)this.context.getSystemService("layout_inflater")).cloneInContext(new ContextThemeWrapper(this.context, R.style.transactionRowTheme))).inflate(R.layout.transactionRow, parent, false);
            holder = new TransactionViewHolder();
            holder.date = (TextView)convertView.findViewById(R.id.dateId);
            holder.title = (TextView)convertView.findViewById(R.id.titleId);
            holder.templateIcon = (ImageView)convertView.findViewById(R.id.iconId);
            holder.statusIcon = (ImageView)convertView.findViewById(R.id.statusIconId);
            holder.statusText = (TextView)convertView.findViewById(R.id.statusTextId);
            convertView.setTag(holder);
        }
        else {
            holder = (TransactionViewHolder)convertView.getTag();
        }

        this.bindView(transactionInfo, holder);
        return convertView;
    }

    /**
     * Input is parsed in Locale.US and printed in Locale.FRENCH, so names in the display pattern
     * come out in French whatever the device locale. Unparseable input is logged and returned
     * unchanged.
     */
    private static String formatDate(Context context, String date) {
        SimpleDateFormat sourceFormat = new SimpleDateFormat(context.getResources().getString(R.string.sourceDatePattern), Locale.US);
        SimpleDateFormat displayFormat = new SimpleDateFormat(context.getResources().getString(R.string.displayDatePattern), Locale.FRENCH);
        try {
            return displayFormat.format(sourceFormat.parse(date));
        }
        catch(ParseException e) {
            Timber.e(e);
            return date;
        }
    }

    /**
     * A status that matches none of the three known values clears the status icon and text, so a
     * recycled row does not keep its old values.
     */
    private void bindView(SdkTransaction transaction, TransactionViewHolder holder) {
        holder.date.setText(TransactionListAdapter.formatDate(this.context, transaction.getTransactionDate()));
        if(this.upperCaseTitles) {
            holder.title.setText(transaction.getTransactionTitle().toUpperCase());
        }
        else {
            holder.title.setText(transaction.getTransactionTitle());
        }

        // The first switch maps the status to an index and the second picks resources. Example:
        // TIMEOUT gives index 2 and the timeout icon and text, while CANCELED gives 1. The status
        // must not be null, since a String switch rejects null.
        String status = transaction.getTransactionStatus();
        int statusIndex = -1;
        switch(status) {
            case "AUTH_DONE_OK": {
                statusIndex = 0;
                break;
            }
            case "TIMEOUT": {
                statusIndex = 2;
                break;
            }
            case "CANCELED": {
                statusIndex = 1;
                break;
            }
        }

        switch(statusIndex) {
            case 0: {
                holder.statusIcon.setImageResource(R.drawable.authDoneIcon);
                holder.statusText.setText(R.string.statusAuthDoneText);
                break;
            }
            case 1: {
                holder.statusIcon.setImageResource(R.drawable.canceledIcon);
                holder.statusText.setText(R.string.statusCanceledText);
                break;
            }
            case 2: {
                holder.statusIcon.setImageResource(R.drawable.timeoutIcon);
                holder.statusText.setText(R.string.statusTimeoutText);
                break;
            }
            default: {
                holder.statusIcon.setImageDrawable(null);
                holder.statusText.setText("");
                break;
            }
        }

        // Takes the value of the first sea_templateId entry. Example: keys [x, sea_templateId=T1]
        // give T1, while keys [x] give the empty string.
        Iterator<SdkMetaContext> metaIterator = transaction.getSdkMetaContextList().iterator();
        String templateId;
        while(true) {
            if(metaIterator.hasNext()) {
                SdkMetaContext metaContext = metaIterator.next();
                if(!metaContext.getKey().equals("sea_templateId")) {
                    continue;
                }

                templateId = metaContext.getValue();
            }
            else {
                templateId = "";
            }

            break;
        }

        // Codes 1 to 10 have icons here, with 3 and 4 sharing flowIcon34, and any other code uses
        // defaultFlowIcon. TransactionArrayAdapter sends codes 3 to 7 to the default icon instead.
        switch(FlowCodeMapper.flowCodeOf(templateId)) {
            case 1: {
                holder.templateIcon.setImageResource(R.drawable.flowIcon1);
                break;
            }
            case 2: {
                holder.templateIcon.setImageResource(R.drawable.flowIcon2);
                break;
            }
            case 3: 
            case 4: {
                holder.templateIcon.setImageResource(R.drawable.flowIcon34);
                break;
            }
            case 5: {
                holder.templateIcon.setImageResource(R.drawable.flowIcon5);
                break;
            }
            case 6: {
                holder.templateIcon.setImageResource(R.drawable.flowIcon6);
                break;
            }
            case 7: {
                holder.templateIcon.setImageResource(R.drawable.flowIcon7);
                break;
            }
            case 8: {
                holder.templateIcon.setImageResource(R.drawable.flowIcon8);
                break;
            }
            case 9: {
                holder.templateIcon.setImageResource(R.drawable.flowIcon9);
                break;
            }
            case 10: {
                holder.templateIcon.setImageResource(R.drawable.flowIcon10);
                break;
            }
            default: {
                holder.templateIcon.setImageResource(R.drawable.defaultFlowIcon);
                break;
            }
        }
    }
}
