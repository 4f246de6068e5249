/*
 * Shows a list of label and value rows, each an OrderPrevirewRowSet, using one row layout.
 * getCount and getView both read the response list directly, and the constructor gives the
 * ArrayAdapter no items of its own, so rows come only from response. Each inflated row keeps its
 * views in an OrderDetailHolder stored as the view tag, so a recycled row skips the view lookups.
 * The row's isValueFirst flag picks which of the row's two sub-layouts is visible and which pair
 * of text views gets filled.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

import java.util.List;
import java.util.Map;

public class OrderDetailListAdapter extends ArrayAdapter<List<Map<String, String>>> {

    /**
     * Backing rows, public and read on every getCount and getView call, so after replacing or
     * changing it the list redraws only once notifyDataSetChanged is called.
     */
    public List<OrderPrevirewRowSet> response;


    public OrderDetailListAdapter(Context context, List<OrderPrevirewRowSet> response) {
        super(context, R.layout.cci_ordermask_confirm_listview_items);
        this.response = response;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks getView for no position.
        return response == null ? 0 : response.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetailHolder orderDetailHolder;
        if (convertView == null) {
            LayoutInflater flater = LayoutInflater.from(parent.getContext());
            orderDetailHolder = new OrderDetailHolder();

            convertView = flater.inflate(R.layout.cci_ordermask_confirm_listview_items, parent, false);
            orderDetailHolder.txtHeading = (CCITextView) convertView.findViewById(R.id.orderform_confirm_head);
            orderDetailHolder.txtValue = (CCITextView) convertView.findViewById(R.id.orderform_confirm_value);
            orderDetailHolder.txtHeadingPhone = (CCITextView) convertView.findViewById(R.id.orderform_confirm_head_extended);
            orderDetailHolder.txtValuePhone = (CCITextView) convertView.findViewById(R.id.orderform_confirm_value_extended);
            orderDetailHolder.layoutNormal = (LinearLayout) convertView.findViewById(R.id.layoutnormal);
            orderDetailHolder.layoutExtented = (TableLayout) convertView.findViewById(R.id.layoutExtented);
            convertView.setTag(orderDetailHolder);
        } else {
            orderDetailHolder = (OrderDetailHolder) convertView.getTag();
        }

        // Both branches set the visibility of both layouts, because a recycled row may still show
        // the layout chosen for its previous row. The header gets " :" appended, so "Quantity"
        // shows as "Quantity :".
        if (response.get(position).isValueFirst()) {
            orderDetailHolder.layoutExtented.setVisibility(View.VISIBLE);
            orderDetailHolder.layoutNormal.setVisibility(View.GONE);
            orderDetailHolder.txtHeadingPhone.setText(response.get(position).getHeader() + " :");
            // When the value is null the value text is cleared, so a recycled row does not
            // show the previous row's value.
            if (response.get(position).getValue() != null) {
                orderDetailHolder.txtValuePhone.setText(response.get(position).getValue());
            } else {
                orderDetailHolder.txtValuePhone.setText("");
            }
        } else {
            orderDetailHolder.layoutExtented.setVisibility(View.GONE);
            orderDetailHolder.layoutNormal.setVisibility(View.VISIBLE);
            orderDetailHolder.txtHeading.setText(response.get(position).getHeader() + " :");
            if (response.get(position).getValue() != null) {
                orderDetailHolder.txtValue.setText(response.get(position).getValue());
            } else {
                orderDetailHolder.txtValue.setText("");
            }
        }
        return convertView;
    }

    /**
     * View references for one inflated row; the private constructor leaves creating holders to the
     * enclosing adapter.
     */
    public static class OrderDetailHolder {
        public CCITextView txtHeading;
        public CCITextView txtValue;
        public CCITextView txtHeadingPhone;
        public CCITextView txtValuePhone;
        public LinearLayout layoutNormal;
        public TableLayout layoutExtented;

        private OrderDetailHolder() {
        }
    }
}
