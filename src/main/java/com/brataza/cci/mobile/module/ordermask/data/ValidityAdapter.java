/*
 * Adapter for an order's validity choices. Each row shows an SiiExpirations entry's expiration
 * type label. The first bound row whose label matches the default passed at construction, ignoring
 * case, is switched to state 1 and kept as defaultView. The default is then cleared to an empty
 * string, so later binds of that row do not mark it again. Callers read getDefaultView after the
 * spinner has bound its rows.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiExpirations;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class ValidityAdapter extends ArrayAdapter<SiiExpirations> {

    public List<SiiExpirations> siiExpirationses;
    public String defaultExpiration;
    public Context context;
    public CCILinearLayout defaultView;

    public ValidityAdapter(Context context, final List<SiiExpirations> mvalidity,
            final String defaultExp) {
        // No list goes to ArrayAdapter, so getCount and getView read siiExpirationses instead.
        super(context, R.layout.cci_ordermask_validity_list);
        this.siiExpirationses = mvalidity;
        defaultExpiration = defaultExp;
        this.context = context;
    }

    private void setDefaultView(final CCILinearLayout defaultView) {
        this.defaultView = defaultView;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so the spinner has no rows to bind, and the get calls in
        // getView are not reached for it.
        return siiExpirationses != null ? siiExpirationses.size() : 0;
    }

    /**
     * @return the defaultView
     */
    public CCILinearLayout getDefaultView() {
        return defaultView;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final CCILinearLayout temprowView;
        View rowView = convertView;
        ViewHolder holder;
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.cci_ordermask_validity_list,
                    parent, false);
            holder = new ViewHolder();
            holder.expirationTypeLabel = (CCITextView) rowView.findViewById(R.id.validity_label);
            rowView.setTag(holder);
        }

        temprowView = (CCILinearLayout) rowView;

        holder = (ViewHolder) temprowView.getTag();
        // For a null entry the default check is skipped and the label is left empty.
        if(siiExpirationses.get(position)!=null){
            // defaultExpiration must not be null here. Once cleared to an empty string, it can
            // only match an entry whose label is empty.
            String text1 = defaultExpiration;
            if (text1.equalsIgnoreCase(siiExpirationses.get(position).getExpirationTypeLabel())) {
                temprowView.changeState(1);
                setDefaultView(temprowView);
                defaultExpiration = "";
            }
        }
        // Text is set on every bind, so a reused row shown for a null entry is blanked instead of
        // keeping its previous label.
        holder.expirationTypeLabel.setText(siiExpirationses.get(position) != null
                ? siiExpirationses.get(position).getExpirationTypeLabel() : "");
        return temprowView;
    }

    public static class ViewHolder {
        public CCITextView expirationTypeLabel;
    }
}
