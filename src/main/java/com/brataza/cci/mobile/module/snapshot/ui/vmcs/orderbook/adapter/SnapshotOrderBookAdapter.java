/*
 * Renders buy or sell order book rows in a list, choosing one of three row layouts from two flags
 * fixed at construction: full screen or compact, and bid or ask side. getView inflates a new row
 * or reuses one, stores its views in a ViewHolder kept both as the row's tag and in the shared
 * viewHolder field, then bindData fills that field's views for the position. Data comes from the
 * list passed to the constructor, which setOrderBooks refills in place.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.model.OrderBookVm;

import java.util.List;

public class SnapshotOrderBookAdapter extends ArrayAdapter<OrderBookVm> {

    public List<OrderBookVm> orderBooks;
    public Boolean isBidList;
    public SnapshotOrderBookAdapter.ViewHolder viewHolder;
    public Boolean isFullScreen;

    /**
     * Constructor
     *
     * @param context The Context
     * @param _data  The data
     */
    public SnapshotOrderBookAdapter(Context context, List<OrderBookVm> _data, Boolean _isBidList, Boolean _isFullScreen) {
        // The layout id is never used because getView inflates its own layouts, and the
        // superclass's own list stays empty, so getCount and getItem read orderBooks instead.
        super(context, -1);
        this.orderBooks = _data;
        this.isBidList = _isBidList;
        this.isFullScreen = _isFullScreen;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        return orderBooks == null ? 0 : orderBooks.size();
    }

    @Override
    public OrderBookVm getItem(int position) {
        return orderBooks.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (isFullScreen) {
                if (isBidList) {
                    convertView = inflater.inflate(R.layout.cci_snapshot_order_book_list_item_full_screen_buy, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.cci_snapshot_order_book_list_item_full_screen_sell, parent, false);
                }
            } else {
                convertView = inflater.inflate(R.layout.cci_snapshot_order_book_list_item, parent, false);
            }
            this.initViews(convertView);
        } else {
            // A recycled row carries the holder stored by initViews, so the shared field is
            // pointed at it before bindData uses it.
            viewHolder = (SnapshotOrderBookAdapter.ViewHolder) convertView.getTag();
        }

        // bindData reads the viewHolder field rather than taking the holder as an argument, so it
        // must run only after the field has been set for this row.
        bindData(position);

        return convertView;
    }

    private void initViews(View convertView) {
        viewHolder = new ViewHolder();
        viewHolder.listViewChild = convertView.findViewById(R.id.cci_snapshot_order_book_list_item_layout);
        viewHolder.leftItem = convertView.findViewById(R.id.cci_snapshot_order_book_list_item_left_column);
        if (isFullScreen) {
            // Only the full-screen layouts are searched for a middle column; in compact mode
            // middleItem stays null, and bindData never reads it in that mode.
            viewHolder.middleItem = convertView.findViewById(R.id.cci_snapshot_order_book_list_item_middle_column);
        }
        viewHolder.rightItem = convertView.findViewById(R.id.cci_snapshot_order_book_list_item_right_column);
        convertView.setTag(viewHolder);
    }

    private void bindData(int position) {
        // alternate row backgrounds
        if (position % 2 == 0) {
            // Even positions get state 2 and odd positions get state 1, so rows 0, 1 and 2 get 2,
            // 1 and 2.
            viewHolder.listViewChild.changeState(2);
        } else {
            viewHolder.listViewChild.changeState(1);
        }
        OrderBookVm orderBookVm = getItem(position);
        if (orderBookVm != null) {
            // Bid rows put the price in the right column and ask rows put it in the left, so the
            // two lists mirror each other around the price. Full screen adds the order count on
            // the outer side and moves the quantity to the middle.
            if (isBidList) {
                viewHolder.rightItem.setText(orderBookVm.getPrice());
                if (isFullScreen) {
                    viewHolder.leftItem.setText(orderBookVm.getOrder());
                    viewHolder.middleItem.setText(orderBookVm.getQuantity());
                } else {
                    viewHolder.leftItem.setText(orderBookVm.getQuantity());
                }
            } else {
                viewHolder.leftItem.setText(orderBookVm.getPrice());
                if (isFullScreen) {
                    viewHolder.rightItem.setText(orderBookVm.getOrder());
                    viewHolder.middleItem.setText(orderBookVm.getQuantity());
                } else {
                    viewHolder.rightItem.setText(orderBookVm.getQuantity());
                }

            }
        }
    }

    public void setOrderBooks(List<OrderBookVm> orderBooks) {
        // Clears and refills the list object given to the constructor, so that caller's list
        // changes too; notifyDataSetChanged then redraws the rows.
        this.orderBooks.clear();
        this.orderBooks.addAll(orderBooks);

        notifyDataSetChanged();
    }

    public class ViewHolder {
        public CCIListViewChild listViewChild;
        public CCITextView leftItem;
        public CCITextView middleItem;
        public CCITextView rightItem;

        private ViewHolder() {}
    }
}
