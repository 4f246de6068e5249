/*
 * Spinner adapter for order types. Each row shows an order type's label in capitals and carries
 * the order type code as the text view's tag. The row whose label matches the default value passed
 * at construction, ignoring case, is switched to state 1 and kept as defaultView. Callers read
 * defaultView after rows are bound. The default value is then cleared, so a non-empty label is not
 * marked again.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;

/**
 * Order type selector.
 */
public class TypeDOrderAdapter extends ArrayAdapter<TypeOrderDetails> {
    public ArrayList<TypeOrderDetails> orders;
    public Context context;
    public CCILinearLayout defaultView;
    /**
     * Label to highlight. It must not be null, because getView calls equalsIgnoreCase on it for
     * every row bound.
     */
    public String defaultOrder;


    public TypeDOrderAdapter(final Context context,
            final ArrayList<TypeOrderDetails> types,final String defaultValue) {
        // The list is handed to ArrayAdapter as well, but getCount and getView read it through
        // orders, which is the same reference.
        super(context, R.layout.cci_ordermask_type_d_order_items, types);
        orders = types;
        this.context = context;
        defaultOrder = defaultValue;

    }


    private void setDefaultView(final CCILinearLayout defaultView) {
        this.defaultView = defaultView;
    }


    @Override
    public int getCount() {
        return orders.size();
    }


    /**
     * @return the defaultView
     */
    public CCILinearLayout getDefaultView() {
        return defaultView;
    }


    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder;
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(R.layout.cci_ordermask_type_d_order_items,
                    parent, false);
            holder = new ViewHolder();

            holder.orderTypes = (CCITextView) rowView
                    .findViewById(R.id.type_d_order_text);
            // Capitals are set once at inflation, and reused rows keep the setting.
            holder.orderTypes.setAllCaps(true);
            rowView.setTag(holder);
        }
        final CCILinearLayout temprowView = (CCILinearLayout) rowView;
        holder = (ViewHolder) temprowView.getTag();
        holder.orderTypes.setText(orders.get(position).getOrderTypeLabel());
        // Storing the code in the tag lets code holding the view read the order type without
        // mapping the label back.
        holder.orderTypes.setTag(orders.get(position).getOrderType());
        if (defaultOrder.equalsIgnoreCase(orders.get(position).getOrderTypeLabel())) {
            temprowView.changeState(1);
            setDefaultView(temprowView);
            defaultOrder = "";
        }
        return temprowView;
    }


    public static class ViewHolder {
        public CCITextView orderTypes;

        /**
         * Private constructor, so only the enclosing adapter can create holders.
         */
        private ViewHolder() {}
    }
}
