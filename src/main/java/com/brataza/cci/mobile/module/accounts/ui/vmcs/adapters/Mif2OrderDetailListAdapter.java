/*
 * Lists order-detail rows as label and value pairs taken from a list of models. getView inflates a
 * row only when no recycled view is given and caches its two text views in a ViewHolder stored as
 * the row's tag. Each call then binds the model at that position into the holder, whether the row
 * is new or recycled.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.models.OrderDetailsListViewModel;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class Mif2OrderDetailListAdapter extends ArrayAdapter<OrderDetailsListViewModel> {
    public List<OrderDetailsListViewModel> listItems;

    public Mif2OrderDetailListAdapter(Context context, List<OrderDetailsListViewModel> listItems) {
        super(context, R.layout.cci_mif2_order_detail_status_list_item, listItems);
        this.listItems = listItems;
    }
    /**
     * Caches the label and value views of one row, stored in that row's tag.
     */
    public class ViewHolder {
        public CCITextView tvLabel;
        public CCITextView tvValue;
    }
    /**
     * A null list or model leaves the row showing whatever text it had before, which can be left
     * over from a recycled row.
     */
    private void bindData(int position, ViewHolder viewHolder) {

        OrderDetailsListViewModel model = null;

        if (this.listItems != null) {
            model = this.listItems.get(position);
            if (model != null) {
                viewHolder.tvLabel.setText(model.getLabelResId());
                viewHolder.tvValue.setText(model.getValue());
            }
        }
    }
    @Override
    public int getCount() {
        return (this.listItems != null) ? this.listItems.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        // Inflates and builds a holder only for a new row; recycled rows keep theirs.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.cci_mif2_order_detail_status_list_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.tvLabel = (CCITextView) convertView.findViewById(R.id.cci_order_detail_list_item_label);
            mViewHolder.tvValue = (CCITextView) convertView.findViewById(R.id.cci_order_detail_list_item_value);
            convertView.setTag(mViewHolder);
        }
        // Read back for both new and recycled rows, so every recycled row must come from this
        // adapter with a ViewHolder tag.
        mViewHolder = (ViewHolder) convertView.getTag();
        bindData(position, mViewHolder);

        return convertView;
    }
}
