/*
 * Backs a list of stock exchanges for the order mask, one row per entry of the caller's list.
 * Market data for those rows arrives later as a separate details list over the SDK event bus. The
 * constructor registers the adapter on that bus, and onEvent swaps in a new details list. getView
 * pairs the exchange at each position with the details entry at the same index. The row whose
 * exchange id equals the default exchange is highlighted once: the first such row rendered becomes
 * defaultView, and the default id is then overwritten so later calls no longer match it.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.events.ExchangeAdapterEvent;
import com.melretix.cci.mobile.module.core.service.events.ExchangeDetails;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiStockExchanges;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.List;

public class ExchangeAdapter extends ArrayAdapter<SiiStockExchanges> {
    public static final String TAG = "ExchangeAdapter";
    /**
     * Supplied by the caller and indexed directly by getCount, getItem and getView; the superclass
     * receives no list, so these overrides are the only source of rows.
     */
    public List<SiiStockExchanges> siiStockExchangeses;
    /**
     * Stays 0 until getView renders the matching default exchange and that entry also flags itself
     * as default.
     */
    public int defaultPosition = 0;
    public Context context;
    /**
     * Layout of the highlighted default row, set from getView; null until that row has been
     * rendered.
     */
    public CCILinearLayout defaultView;
    /**
     * Compared case-insensitively with each row's exchange id; after the first match getView
     * replaces it with a fixed marker string.
     */
    public String defaultStockExchange;
    public static String BEST_EXCHANGE = "bestexchange";
    /**
     * Null until the first matching bus event. getView reads it at the same position as
     * siiStockExchangeses, so once set it needs at least as many entries as there are exchanges.
     */
    public List<ExchangeDetails> exchangeDetailses;

    /**
     * Holds the looked-up child views of one row; it is stored as the row's tag so a recycled row
     * skips the findViewById calls.
     */
    public static class ViewHolder {
        public LinearLayout stockExchangeView;
        public RelativeLayout bestStockExchangeView;
        public RelativeLayout exchangeMarketDataView;
        public CCITextView defaultText;
        public CCITextView exchangeName;
        public CCITextView exchangeDate;
        public CCITextView exchangeRate;
        public CCITextView exchangeBuy;
        public CCITextView exchangeSell;
        public CCITextView marketStatus;
        public CCITextView errorText;
        public ProgressBar cci_exchange_progress;
    }

    /**
     * The row layout is given to the superclass without any data list, which is why count and item
     * lookups are overridden below. Registration makes onEvent receive bus events from this point
     * on.
     */
    public ExchangeAdapter(final Context context, final List<SiiStockExchanges> stockExchangese, final String defaultStockExchange) {
        super(context, R.layout.cci_ordermask_exchange_view_items);
        this.siiStockExchangeses = stockExchangese;
        this.context = context;
        this.defaultStockExchange = defaultStockExchange;
        SDKEventBus.register(this);
    }

    public int getCount() {
        return siiStockExchangeses.size();
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public CCILinearLayout getDefaultView() {
        return defaultView;
    }

    private void setDefaultView(final CCILinearLayout defaultView) {
        this.defaultView = defaultView;
    }

    @Override
    public SiiStockExchanges getItem(final int position) {
        return siiStockExchangeses.get(position);
    }

    @Override
    public int getItemViewType(final int position) {
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and wired to a new holder; a recycled row brings its holder
        // in its tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.cci_ordermask_exchange_view_items, parent, false);
            holder = new ViewHolder();
            holder.stockExchangeView = (LinearLayout) convertView.findViewById(R.id.stockexchange_layout);
            holder.bestStockExchangeView = (RelativeLayout) convertView.findViewById(R.id.bestexecution_layout);
            holder.exchangeMarketDataView = (RelativeLayout) convertView.findViewById(R.id.exchangeMarketDataView);
            holder.defaultText = (CCITextView) convertView.findViewById(R.id.ordermask_default_exchange_text);
            holder.exchangeName = (CCITextView) convertView.findViewById(R.id.exchange_name);
            holder.exchangeDate = (CCITextView) convertView.findViewById(R.id.exchange_psoition_date);
            holder.exchangeRate = (CCITextView) convertView.findViewById(R.id.exchange_rate);
            holder.exchangeBuy = (CCITextView) convertView.findViewById(R.id.exhcnage_buy);
            holder.exchangeSell = (CCITextView) convertView.findViewById(R.id.exhcnage_sell);
            holder.marketStatus = (CCITextView) convertView.findViewById(R.id.exchange_market_status);
            holder.errorText = (CCITextView) convertView.findViewById(R.id.cci_exchange_error_text);
            holder.cci_exchange_progress = (ProgressBar) convertView.findViewById(R.id.cci_exchange_progress);

            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast requires the root of the row layout to be a CCILinearLayout.
        CCILinearLayout layout = ((CCILinearLayout) convertView);
        SiiStockExchanges exchanges = siiStockExchangeses.get(position);
        if (exchanges != null) {
            String exchangeName = exchanges.getStockExchangeId();
            // A data error for this position hides the progress bar and shows the error text; the
            // market data view becomes INVISIBLE, so it still takes up its space in the row.
            if (exchangeDetailses != null && exchangeDetailses.get(position).isMarketDataError()) {
                holder.cci_exchange_progress.setVisibility(View.GONE);
                holder.errorText.setVisibility(View.VISIBLE);
                holder.exchangeMarketDataView.setVisibility(View.INVISIBLE);
            } else {
                holder.errorText.setVisibility(View.GONE);
                holder.exchangeMarketDataView.setVisibility(View.VISIBLE);
                // A non-empty id other than EMPTY, in any letter case, gets the exchange name and
                // market data; any other id turns the row into the best-execution row in the else
                // branch below.
                if (exchangeName != null && exchangeName.length() != 0 && !exchangeName.equalsIgnoreCase("EMPTY")) {
                    holder.exchangeName.setText(exchanges.getStockExchangeName().toUpperCase());
                    try {
                        // While no details have arrived, the progress bar keeps its layout state
                        // and only the name is set.
                        if (exchangeDetailses != null) {
                            holder.cci_exchange_progress.setVisibility(View.GONE);
                            String currencyCode = exchanges.getCurrency();
                            String perfDate = exchangeDetailses.get(position).getPerfdate();
                            // A date equal to the invalid marker from resources is treated like a
                            // missing one and shows the not-available text.
                            if (perfDate != null && perfDate.length() != 0 && !perfDate.equalsIgnoreCase(context.getApplicationContext().getString(R.string.CCITx_cci_invalid_string))) {
                                holder.exchangeDate.setText(DateFormatter.convertToDateInSimpleDateFormat(perfDate));
                            } else {
                                holder.exchangeDate.setText(context.getApplicationContext().getString(R.string.CCITx_cci_nc));
                            }
                            try {
                                String marketStatus = exchangeDetailses.get(position).getMarketStatus();
                                if (marketStatus != null && !marketStatus.equalsIgnoreCase(context.getApplicationContext().getString(R.string.CCITx_cci_invalid_string))) {
                                    // The status string is parsed as an integer: 1 shows open, any
                                    // other number shows closed. A non-numeric value throws, is
                                    // logged by the catch below, and the status text is left as it
                                    // was.
                                    if (1 == Integer.parseInt(marketStatus)) {
                                        holder.marketStatus.setText(context.getApplicationContext().getString(R.string.CCITx_cci_marketstatus_open));
                                    } else {
                                        holder.marketStatus.setText(context.getApplicationContext().getString(R.string.CCITx_cci_marketstatus_closed));
                                    }
                                }
                            } catch (Exception e) {
                                Logger.e(TAG, " Market Status ", e);
                            }
                            String priceRate = exchangeDetailses.get(position).getPrice();
                            if (priceRate != null && priceRate.length() != 0 && !priceRate.equalsIgnoreCase(context.getApplicationContext().getString(R.string.CCITx_cci_invalid_string))) {
                                // A comma decimal separator becomes a dot before formatting, so
                                // 12,5 reaches the formatter as 12.5; the currency code, when
                                // present, is then appended after a space.
                                if (priceRate.contains(",")) {
                                    priceRate = priceRate.replace(",", ".");
                                }
                                priceRate = Formatter.stringFormatterWithoutTrialingZeros(priceRate, 3, 3, true);
                                if (currencyCode != null) {
                                    priceRate = priceRate + " " + currencyCode;
                                }
                                holder.exchangeRate.setText(priceRate);
                            } else {
                                holder.exchangeRate.setText(context.getApplicationContext().getString(R.string.CCITx_cci_nc));
                            }
                            // Bid and ask are shown as received, with only null replaced by the
                            // not-available text; the invalid marker is not checked here.
                            String buyRate = exchangeDetailses.get(position).getBid();
                            if (buyRate != null) {
                                holder.exchangeBuy.setText(buyRate);
                            } else {
                                holder.exchangeBuy.setText(context.getApplicationContext().getString(R.string.CCITx_cci_nc));
                            }
                            String sellRate = exchangeDetailses.get(position).getAsk();
                            if (sellRate != null) {
                                holder.exchangeSell.setText(sellRate);
                            } else {
                                holder.exchangeSell.setText(context.getApplicationContext().getString(R.string.CCITx_cci_nc));
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, "error", e);
                    }
                } else {
                    holder.cci_exchange_progress.setVisibility(View.GONE);
                    holder.bestStockExchangeView.setVisibility(View.VISIBLE);
                    holder.stockExchangeView.setVisibility(View.GONE);
                }
            }

            // Matching ignores case, and a null exchange id never matches.
            if (defaultStockExchange != null && defaultStockExchange.equalsIgnoreCase(exchangeName)) {
                if (defaultStockExchange != null && defaultStockExchange.equalsIgnoreCase(exchangeName)) {
                    layout.changeState(1);
                    holder.exchangeDate.changeState(1);
                    holder.exchangeRate.changeState(1);
                    holder.exchangeBuy.changeState(1);
                    holder.exchangeSell.changeState(1);
                    holder.marketStatus.changeState(1);
                    setDefaultView(layout);
                    // Overwriting the default id means later getView calls, including a redraw of
                    // this same row, do not highlight again, so the first rendered match is the
                    // only one.
                    defaultStockExchange = "defaultStockExchange";
                }

                // The position is recorded only when the matched entry also reports itself as the
                // default exchange.
                if (exchanges.isDefaultStockExchange()) {
                    setDefaultPosition(position);
                }

            }
        }
        return layout;

    }

    /**
     * Called by the event bus for each event; only the order mask exchange-adapter event is
     * handled, and its bundle must hold an ExchangeAdapterEvent under BUNDLE.
     */
    public void onEvent(ShellEvent event) {
        if (event.getEventName().equals("event.ordermask.exchangeadapter")) {
            ExchangeAdapterEvent bundle = (ExchangeAdapterEvent) event.getBundle().getSerializable("BUNDLE");
            bundle.getData();
            // Entries go into a new list held by the adapter. Nothing here notifies the adapter of
            // the change, so rows show the new details at their next getView.
            this.exchangeDetailses = new ArrayList<ExchangeDetails>();
            for (int i = 0; i < bundle.getData().size(); i++) {
                this.exchangeDetailses.add(bundle.getData().get(i));
            }
        }
    }

    public void setDefaultPosition(final int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }
}
