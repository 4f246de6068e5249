/*
 * Feeds the list of market venues for one security into rows that show venue name, price,
 * performance and buy/sell values, and highlights a default row. getView inflates a row or reuses
 * one, caches its text views in a ViewHolder through initializeListView, then bindView fills and
 * styles the row. The row count and the items come from marketSelectionList rather than the
 * ArrayAdapter's own storage, so updateData replaces that field as well as the inherited contents.
 * Binding the default row also records that row view and writes the market's ISIN into the shared
 * Config, so both follow defaultPosition.
 */
package com.brataza.cci.mobile.module.watchlist.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.business.response.MarketSelectionResponseBM;

import java.util.List;

public class MarketPlaceArrayAdapter extends ArrayAdapter<MarketSelectionResponseBM> {
    public static final String TAG = MarketPlaceArrayAdapter.class.getSimpleName();
    /**
     * Backing list read by getCount and getView; when it is null the list shows no rows.
     */
    public List<MarketSelectionResponseBM> marketSelectionList;
    public Context context;
    /**
     * Row view most recently bound at defaultPosition; because rows are recycled, this is the view
     * currently showing the default market. It is set from bindView or its setter.
     */
    public StateAwareLinearLayout defaultCciLinearLayout;
    /**
     * Index of the row drawn in state 1; it starts at the first market. A new value takes effect
     * only on the next bind, so callers need to redraw the list.
     */
    public int defaultPosition = 0;

    /**
     * The inherited adapter starts empty; its contents matter only after updateData, since
     * getCount and getView read marketSelectionList.
     */
    public MarketPlaceArrayAdapter(Context context, List<MarketSelectionResponseBM> marketSelectionList) {
        super(context, R.layout.cci_watchlist_add_to_watch_market_place_list_item);
        this.context = context;
        this.marketSelectionList = marketSelectionList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
        return marketSelectionList == null ? 0 : marketSelectionList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder; // view lookup cache stored in tag
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.cci_watchlist_add_to_watch_market_place_list_item, parent, false);
            /* Initializing the listview Rows. */
            initializeListView(convertView, viewHolder);
        } else {
            // A recycled row already carries the holder that initializeListView stored as its tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        /* Binding Functionality to the listview rows. */
        bindView(position, viewHolder, marketSelectionList.get(position));
        return convertView;
    }

    /**
     * Replaces both the field that drives getCount and getView and the inherited item list, then
     * asks the list to redraw with the new markets.
     */
    public void updateData(List<MarketSelectionResponseBM> filteredModelList) {
        this.marketSelectionList = filteredModelList;
        clear();
        addAll(filteredModelList);
        notifyDataSetChanged();
    }

    public StateAwareLinearLayout getDefaultCciLinearLayout() {
        return defaultCciLinearLayout;
    }

    public void setDefaultCciLinearLayout(StateAwareLinearLayout defaultCciLinearLayout) {
        this.defaultCciLinearLayout = defaultCciLinearLayout;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public static class ViewHolder {
        public StateAwareLinearLayout rowView;
        public CCITextView ExchangeName, latestPrice, perfChange, buyValue, sellValue, buyValueHeader, sellValueHeader;
    }

    public void initializeListView(View view, ViewHolder viewHolder) {
        // The inflated root is itself the state-aware row layout, so this cast relies on the
        // layout's root type.
        viewHolder.rowView = (StateAwareLinearLayout) view;
        viewHolder.ExchangeName = (CCITextView) view.findViewById(R.id.exchange_name);
        viewHolder.latestPrice = (CCITextView) view.findViewById(R.id.cours);
        viewHolder.perfChange = (CCITextView) view.findViewById(R.id.exchange_rate);
        viewHolder.buyValue = (CCITextView) view.findViewById(R.id.buy_rate);
        viewHolder.sellValue = (CCITextView) view.findViewById(R.id.sell_rate);
        viewHolder.buyValueHeader = (CCITextView) view.findViewById(R.id.cci_watchlist_stockexchange_buy_header);
        viewHolder.sellValueHeader = (CCITextView) view.findViewById(R.id.cci_watchlist_stockexchange_sell_header);
        view.setTag(viewHolder);
    }

    /* Binding the market data to a list row and highlighting the default row. */
    public void bindView(final int position, final ViewHolder viewHolder, final MarketSelectionResponseBM selectedMarket) {
        String exchangeName = selectedMarket.getMarketVenueName();
        String latestPrice = selectedMarket.getPrice();
        // The concatenation turns a null percent into the text "null", which the check below
        // treats as missing.
        String perfChange = "" + selectedMarket.getPerfPercent();
        // The ask is shown in the buy column and the bid in the sell column.
        String buyValue = selectedMarket.getAsk();
        String sellValue = selectedMarket.getBid();

        // A value counts as missing when it is null, empty, "n.a" or "n.a." in any case; for
        // example "N.A." becomes the cci_nc text, while "N.A" without the dot is shown unchanged.
        if ((exchangeName == null) || (exchangeName.equalsIgnoreCase("n.a.")) || (exchangeName.equals("")) || (exchangeName.equals("n.a"))) {
            exchangeName = context.getApplicationContext().getString(R.string.cci_nc);
        }
        if ((latestPrice == null) || (latestPrice.equalsIgnoreCase("n.a.")) || (latestPrice.equals("")) || (latestPrice.equals("n.a"))) {
            latestPrice = context.getApplicationContext().getString(R.string.cci_nc);
        }
        // No null test is needed here because perfChange is always a string after the
        // concatenation above.
        if (perfChange.equalsIgnoreCase("n.a.") || perfChange.equals("") || perfChange.equals("n.a") || perfChange.equals("null")) {
            perfChange = context.getApplicationContext().getString(R.string.cci_nc);
        }

        if ((buyValue == null) || (buyValue.equalsIgnoreCase("n.a.")) || (buyValue.equals("")) || (buyValue.equals("n.a"))) {
            buyValue = context.getApplicationContext().getString(R.string.cci_nc);
        }
        if ((sellValue == null) || (sellValue.equalsIgnoreCase("n.a.")) || (sellValue.equals("")) || (sellValue.equals("n.a"))) {
            sellValue = context.getApplicationContext().getString(R.string.cci_nc);
        }

        viewHolder.ExchangeName.setText(exchangeName);
        viewHolder.latestPrice.setText(latestPrice);
        viewHolder.perfChange.setText(perfChange);
        viewHolder.buyValue.setText(buyValue);
        viewHolder.sellValue.setText(sellValue);

        final StateAwareLinearLayout rowView = viewHolder.rowView;
        // The default row gets state 1 and every other row state 2, the state the fragments use to
        // deselect, so a recycled row that was once the default does not keep the highlight.
        final int state = position == defaultPosition ? 1 : 2;
        // Each text view and header gets the same state as the row, so their look follows the
        // row's highlight.
        rowView.changeState(state);
        viewHolder.ExchangeName.changeState(state);
        viewHolder.latestPrice.changeState(state);
        viewHolder.perfChange.changeState(state);
        viewHolder.buyValue.changeState(state);
        viewHolder.sellValue.changeState(state);
        viewHolder.buyValueHeader.changeState(state);
        viewHolder.sellValueHeader.changeState(state);
        // Only the default row updates the stored row view and the shared security code; with
        // defaultPosition 2, for example, every redraw of row 2 writes that market's ISIN into
        // Config again.
        if (position == defaultPosition) {
            setDefaultCciLinearLayout(rowView);
            Config.getInstance().setSecurityCode(selectedMarket.getIsin());
        }
    }
}
