/*
 * Binds transaction rows for an ArrayAdapter-backed list. getView inflates a themed row, keeps its
 * views in a holder stored as the row's tag, and then sets the reformatted date, the title, a flow
 * icon and a background color. getView casts getContext() to Activity, so the adapter must be
 * built with an Activity.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.talnora.fpl.bnpp.keypass.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class TransactionArrayAdapter extends ArrayAdapter<SdkTransaction> {
    /**
     * Row view cache stored in the row's tag, so a recycled row skips the findViewById lookups.
     */
    public static final class TransactionRowViewHolder {
        public TextView amount;
        public TextView date;
        public TextView title;
        public ImageView typeIcon;

        /**
         * The byte argument is ignored; this constructor only forwards to the private one.
         */
        public TransactionRowViewHolder(byte unused) {
            this();
        }

        private TransactionRowViewHolder() {
            super();
        }
    }

    /**
     * Set to false in the constructor; when true, odd positions get the alternate color.
     */
    private boolean alternateRowColors;
    private int layoutResource;
    private final boolean upperCaseTitles;
    private Context context;

    public TransactionArrayAdapter(Context context, int layoutResource, List<SdkTransaction> transactions) {
        super(context, layoutResource, transactions);
        this.layoutResource = layoutResource;
        this.alternateRowColors = false;
        this.upperCaseTitles = context.getResources().getBoolean(R.bool.bpp_upper_case_titles);
        this.context = context;
    }

    /**
     * Returns the value of the first meta context keyed sea_templateId, or null if there is none.
     * Example: entries [a, sea_templateId=T1, sea_templateId=T2] give T1, because the loop breaks
     * at the first match.
     */
    private static String findTemplateId(ArrayList<SdkMetaContext> metaContexts) {
        Iterator<SdkMetaContext> metaIterator = metaContexts.iterator();
        String templateId = null;
        while(true) {
            if(metaIterator.hasNext()) {
                SdkMetaContext metaContext = metaIterator.next();
                if(!metaContext.getKey().equals("sea_templateId")) {
                    continue;
                }

                templateId = metaContext.getValue();
            }

            break;
        }

        return templateId;
    }

    /**
     * Parses with the source pattern and prints with the display pattern, both using the default
     * locale. If parsing fails, the error is logged and the raw string is returned.
     */
    private static String formatDate(Context context, String date) {
        SimpleDateFormat sourceFormat = new SimpleDateFormat(context.getResources().getString(R.string.sourceDatePattern));
        SimpleDateFormat displayFormat = new SimpleDateFormat(context.getResources().getString(R.string.displayDatePattern));
        try {
            return displayFormat.format(sourceFormat.parse(date));
        }
        catch(ParseException e) {
            Timber.e(e);
            return date;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TransactionRowViewHolder holder;
        this.getItem(position);
        if(convertView == null) {
            // A row is inflated only when none is recycled; the cloned inflater applies
            // transactionRowTheme.
            convertView = (((Activity)this.getContext()).getLayoutInflater().cloneInContext(new ContextThemeWrapper(this.context, R.style.transactionRowTheme))).inflate(this.layoutResource, parent, false);
            holder = new TransactionRowViewHolder((byte) 0);
            holder.date = (TextView)convertView.findViewById(R.id.dateId);
            holder.title = (TextView)convertView.findViewById(R.id.titleId);
            holder.amount = (TextView)convertView.findViewById(R.id.amountId);
            holder.typeIcon = (ImageView)convertView.findViewById(R.id.iconId);
            convertView.setTag(holder);
        }
        else {
            holder = (TransactionRowViewHolder)convertView.getTag();
        }

        SdkTransaction item = (SdkTransaction)this.getItem(position);
        holder.date.setText(TransactionArrayAdapter.formatDate(this.context, item.getTransactionDate()));
        if(this.upperCaseTitles) {
            holder.title.setText(item.getTransactionTitle().toUpperCase());
        }
        else {
            holder.title.setText(item.getTransactionTitle());
        }

        // A missing template id reaches flowCodeOf as null here. Codes 1, 2, 8, 9 and 10 get their
        // own icons, and any other code, including 3 to 7, gets the default icon.
        int flowCode = FlowCodeMapper.flowCodeOf(TransactionArrayAdapter.findTemplateId(item.getSdkMetaContextList()));
        if(flowCode == 1) {
            holder.typeIcon.setImageResource(R.drawable.flowIcon1);
        }
        else if(flowCode != 2) {
            switch(flowCode) {
                case 8: {
                    holder.typeIcon.setImageResource(R.drawable.flowIcon8);
                    break;
                }
                case 9: {
                    holder.typeIcon.setImageResource(R.drawable.flowIcon9);
                    break;
                }
                case 10: {
                    holder.typeIcon.setImageResource(R.drawable.flowIcon10);
                    break;
                }
                default: {
                    holder.typeIcon.setImageResource(R.drawable.defaultFlowIcon);
                    break;
                }
            }
        }
        else {
            holder.typeIcon.setImageResource(R.drawable.flowIcon2);
        }

        // Example with the flag on: position 3 gives 3 % 2 == 1 and the alternate color. Both
        // branches set a color, so a recycled row never keeps its old one.
        if(this.alternateRowColors && position % 2 == 1) {
            convertView.setBackgroundColor(this.getContext().getResources().getColor(R.color.alternateRowColor));
        }
        else {
            convertView.setBackgroundColor(this.getContext().getResources().getColor(R.color.rowColor));
        }

        return convertView;
    }
}
