/*
 * Lists market mode strings for the order mask, one text row each. getView highlights the first
 * rendered row whose text equals defaultMarketMode ignoring case and keeps that row as
 * defaultView. It then blanks defaultMarketMode, after which only an empty entry could match. On
 * tablets each row gets a fixed height from a dimension resource.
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

public class MarketModeAdapter extends ArrayAdapter<String> {
    /**
     * Same list handed to the superclass; getCount reads it directly.
     */
    public ArrayList<String> marketModes;
    public Context context;
    public CCILinearLayout defaultView;
    /**
     * Must not be null: getView calls equalsIgnoreCase on it for every non-null entry.
     */
    public String defaultMarketMode;

    public static class ViewHolder {
        public CCITextView marketModeText;
    }

    public MarketModeAdapter(Context context, final ArrayList<String> marketModes, String defaultMarketMode) {
        super(context, R.layout.cci_ordermask_market_mode_items_view, marketModes);
        this.marketModes = marketModes;
        this.context = context;
        this.defaultMarketMode = defaultMarketMode;
    }

    public int getCount() {
        return marketModes.size();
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
            convertView = inflater.inflate(R.layout.cci_ordermask_market_mode_items_view, parent, false);

            holder = new ViewHolder();

            holder.marketModeText = (CCITextView) convertView.findViewById(R.id.ordermask_marketMode);

            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (ViewHolder) convertView.getTag();
        }
        CCILinearLayout layout = (CCILinearLayout) convertView;

        String marketMode = "";
        // A null entry shows empty text and is never highlighted.
        if (marketModes.get(position) != null) {
            marketMode = marketModes.get(position);
            if (defaultMarketMode.equalsIgnoreCase(marketModes.get(position))) {
                layout.changeState(1);
                setDefaultView(layout);
                defaultMarketMode = "";
            }
        }

        holder.marketModeText.setText(marketMode);
        // On tablets, use a fixed row height.
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        // On tablets the height is set in pixels from the dimension resource; on other devices the
        // layout's own height is kept.
        if (CCConfig.isTablet()) {
            params.height = (int) ServiceHelper.getResources().getDimension(R.dimen.ordermask_dimen_80dp);
        }
        return layout;
    }
}
