/*
 * Shows one side of an order book in a list, one row per OrderBook entry. With isBuy set, rows
 * show bid price, bid order count and bid volume, otherwise the ask values. Rows alternate between
 * two visual states by position. splitString breaks the order-count strings at a pipe, and the
 * parts serve only as guards: an index missing from them throws, and the catch blanks the matching
 * field. updateOrderBooks refills the held list in place and notifies the views.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIListViewChild;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.service.model.business.response.OrderBook;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * Adapter to populate order book. View for holder for list view is built.
 */
public class OrderBookArrayAdapter extends ArrayAdapter<OrderBook> {
    public final static String TAG = OrderBookArrayAdapter.class.getName();
    public boolean isBuy;
    /**
     * The same list object is given to the superclass, so filling it in place in updateOrderBooks
     * also changes what ArrayAdapter counts.
     */
    public List<OrderBook> orderBooks;

    public static class ViewHolder {
        public CCITextView tvBuy;
        public CCITextView tvBuyQte;
        public CCITextView tvBuyNbre;
    }

    public OrderBookArrayAdapter(Context context, List<OrderBook> orderBooks, boolean isBuy) {
        super(context, R.layout.cci_ordermask_orderform_order_book_listview_row_item_buy, orderBooks);
        this.orderBooks = orderBooks;
        this.isBuy = isBuy;
    }

    /**
     * Skips a view that the row layout does not contain.
     */
    private void checkAndSetText(final CCITextView tx, final String orderbook) {
        if (tx != null) {
            tx.setText(orderbook);
        }
    }

    /**
     * Fetches orderbook value.
     *
     * @param type orderbook data with | present
     * @return string array of two values
     */
    private String[] splitString(String type) {
        // Null is treated as empty. Examples: 12|3 gives {12, 3}, 12 gives {12, ""}, and null
        // gives {"", ""}.
        if (type == null) {
            type = "";
        }
        String[] finalArray = new String[]{"", ""};
        if (!type.contains("|")) {
            finalArray[0] = type;
            finalArray[1] = "";
        } else {
            // String.split drops trailing empty parts, so 5| gives a one-element array and a lone
            // | gives an empty one; callers then reach an index past the end.
            return type.split("\\|");
        }
        return finalArray;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            final Context context = parent.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.cci_ordermask_orderform_order_book_listview_row_item_buy, parent, false);

            holder = new ViewHolder();

            holder.tvBuyNbre = (CCITextView) convertView.findViewById(R.id.orderform_wizard_buy_nbre);

            holder.tvBuyQte = (CCITextView) convertView.findViewById(R.id.orderform_wizard_buy_qte);

            holder.tvBuy = (CCITextView) convertView.findViewById(R.id.orderform_wizard_buy_);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cast requires the row layout's root to be a CCIListViewChild.
        final CCIListViewChild convertView1 = ((CCIListViewChild) convertView);
        holder = (ViewHolder) convertView.getTag();

        // Even positions take state 2 and odd ones state 1, so row 0 uses 2, row 1 uses 1, and row
        // 2 uses 2 again.
        if (position % 2 == 0) {
            convertView1.changeState(2);
        } else {
            convertView1.changeState(1);
        }

        OrderBook orderbook = orderBooks.get(position);
        String ordersAsk = orderbook.getNumberOrdersAsk();
        String ordersBid = orderbook.getNumberOrdersBid();
        String[] ordersask = splitString(ordersAsk);
        String[] ordersbid = splitString(ordersBid);

        // Set before the branch; the sell branch overwrites it with the ask.
        checkAndSetText(holder.tvBuy, orderbook.getBid());
        if (isBuy) {
            checkAndSetText(holder.tvBuy, orderbook.getBid());
            try {
                // Reading index 1 of a split with one part throws; the catch logs it and leaves
                // the count field empty.
                if (ordersask[1] != null) { // array outofbound if response is different
                    checkAndSetText(holder.tvBuyNbre, orderbook.getNumberOrdersBid());
                }
            } catch (Exception e) {
                Logger.e(TAG, e.getLocalizedMessage(), e);
                checkAndSetText(holder.tvBuyNbre, "");
            }

            try {
                if (ordersask[0] != null) {
                    String itemCssgGewAggSliTag = orderbook.getVolumeBid();
                    // The volume's own decimal count is passed for both decimal arguments of the
                    // formatter; any failure empties the quantity field.
                    int decimalCount = Formatter.getDecimalCount(itemCssgGewAggSliTag);
                    String buyValue = Formatter.stringFormatterWithoutTrialingZeros(itemCssgGewAggSliTag, decimalCount, decimalCount,
                            false, false);
                    checkAndSetText(holder.tvBuyQte, buyValue);
                }
            } catch (Exception e) {
                checkAndSetText(holder.tvBuyQte, "");
                Logger.e(TAG, e.getLocalizedMessage(), e);
            }
        } else {
            checkAndSetText(holder.tvBuy, orderbook.getAsk());
            try {
                // Mirrors the buy side, with the bid split as guard and the ask order count as
                // text.
                if (ordersbid[1] != null) { // Array index out of bound problem if response is different.
                    checkAndSetText(holder.tvBuyNbre, orderbook.getNumberOrdersAsk());
                }
            } catch (final Exception e) {
                Logger.e(TAG, "error", e);
                checkAndSetText(holder.tvBuyNbre, "");
            }

            try {
                if (ordersbid[0] != null) {

                    String itemCssgGewAggSliTag = orderbook.getVolumeAsk();
                    int decimalCount = Formatter.getDecimalCount(itemCssgGewAggSliTag);
                    String sellValue = Formatter.stringFormatterWithoutTrialingZeros(itemCssgGewAggSliTag, decimalCount, decimalCount,
                            false, false);
                    checkAndSetText(holder.tvBuyQte, sellValue);
                }
            } catch (Exception e) {
                checkAndSetText(holder.tvBuyQte, "");
                Logger.e(TAG, e.getLocalizedMessage(), e);
            }

        }
        return convertView;
    }

    /**
     * Clears and refills the held list rather than replacing it, so the superclass keeps sharing
     * it, then asks the list view to redraw.
     */
    public void updateOrderBooks(List<OrderBook> orderBooks) {
        this.orderBooks.clear();
        this.orderBooks.addAll(orderBooks);
        notifyDataSetChanged();
    }
}
