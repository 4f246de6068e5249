/*
 * An ArrayAdapter that lists label and value pairs from PositionProtectionDetailsListItem objects.
 * getView reuses a recycled row view when one is given and inflates and tags a new ViewHolder only
 * when it is not. It then fills both text views from the item at that position.
 */
package com.brataza.cci.mobile.module.intelligentorder.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.intelligentorder.models.PositionProtectionDetailsListItem;

import fr.lorveto.android.common.cci.R;

import java.util.List;

/**
 * ListAdapter for position protection details.
 *
 */

public class PositionProtectionDetailsAdapter extends ArrayAdapter {

    /**
     * The same list object handed to the superclass, so getView reads the items that ArrayAdapter
     * counts.
     */
    public List<PositionProtectionDetailsListItem> detailsList;

    public PositionProtectionDetailsAdapter(Context context, int layoutResId, List<PositionProtectionDetailsListItem> details) {
        super(context, layoutResId, details);
        this.detailsList = details;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        // reuse views
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The parent is passed so its layout params apply, but attachToRoot is false because
            // the ListView adds the row itself.
            rowView = inflater.inflate(R.layout.cci_intelligent_order_position_protection_details_list_item, parent, false);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        }

        // fill data
        PositionProtectionDetailsListItem details = detailsList.get(position);
        // A recycled convertView is one this method returned earlier, so its tag is always the
        // ViewHolder set above.
        ViewHolder holder = (ViewHolder) rowView.getTag();
        holder.tvLabel.setText(details.getLabel());
        holder.tvValue.setText(details.getValue());
        return rowView;
    }

    /**
     * ViewHolder for PositionProtectionDetailsAdapter
     */
    public static class ViewHolder {
        public CCITextView tvLabel;
        public CCITextView tvValue;

        public ViewHolder(View view) {
            tvLabel = (CCITextView) view.findViewById(R.id.cci_position_protection_details_list_label);
            tvValue = (CCITextView) view.findViewById(R.id.cci_position_protection_details_list_value);
        }
    }
}
