/*
 * Lists market phase strings for the order mask, one text row each. getView highlights the first
 * rendered row whose text equals defaultMarketPhase ignoring case and stores that row as
 * defaultView. It then sets defaultMarketPhase to an empty string, so afterwards only an empty
 * entry could match. Tablets get a fixed row height from a dimension resource.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;

import com.melretix.service.helper.ServiceHelper;

public class MarketPhaseAdapter extends ArrayAdapter<String> {
    /**
     * Same list given to the superclass; getCount and getView index into it.
     */
    public ArrayList<String> marketPhase;
    public Context context;
    public CCILinearLayout defaultView;
    /**
     * Must not be null: getView calls equalsIgnoreCase on it for every non-null entry.
     */
    public String defaultMarketPhase;

    public static class ViewHolder {
        public CCITextView marketPhaseText;
    }

    public MarketPhaseAdapter(Context context, final ArrayList<String> marketPhase, String defaultMarketPhase) {
        super(context, R.layout.cci_ordermask_market_phase_items_view, marketPhase);
        this.marketPhase = marketPhase;
        this.context = context;
        this.defaultMarketPhase = defaultMarketPhase;
    }

    public int getCount() {
        return marketPhase.size();
    }

    public CCILinearLayout getDefaultView() {
        return defaultView;
    }

    private void setDefaultView(final CCILinearLayout defaultView) {
        this.defaultView = defaultView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.cci_ordermask_market_phase_items_view, parent, false);

            holder = new ViewHolder();

            holder.marketPhaseText = (CCITextView) convertView.findViewById(R.id.ordermask_marketPhase);

            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (ViewHolder) convertView.getTag();
        }
        CCILinearLayout layout = ((CCILinearLayout) convertView);
        String phaseText = "";
        // A null entry is shown as empty text and never becomes the default row.
        if (marketPhase.get(position) != null) {
            phaseText = marketPhase.get(position);
            if (defaultMarketPhase.equalsIgnoreCase(marketPhase.get(position))) {
                layout.changeState(1);
                setDefaultView(layout);
                defaultMarketPhase = "";
            }
        }
        holder.marketPhaseText.setText(phaseText);
        // On tablets, use a fixed row height.
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        // The tablet height comes from the dimension resource in pixels; elsewhere the inflated
        // layout's height stays.
        if (CCConfig.isTablet()) {
            params.height = (int) ServiceHelper.getResources().getDimension(R.dimen.ordermask_dimen_80dp);
        }
        return layout;
    }
}
