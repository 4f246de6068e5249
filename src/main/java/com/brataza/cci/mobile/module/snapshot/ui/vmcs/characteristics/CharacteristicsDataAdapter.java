/*
 * Shows label and value pairs as list rows in the morning-star row layout, filling only the first
 * and third text columns and shading rows in an alternating pattern by position. getViewImpl
 * inflates a row when no recycled view is passed in and stores a ViewHolder on it as its tag
 * through initView, then bindView fills that holder. A recycled row reads its holder back from the
 * tag, so the tag has to be set on every row this adapter creates.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.core.widgets.adapters.OptimizedArrayAdapter;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.business.response.snapshot.CharacteristicsInfoBM;

public class CharacteristicsDataAdapter extends OptimizedArrayAdapter<CharacteristicsInfoBM> {
    /**
     * Uses the same row layout that getViewImpl inflates.
     */
    public CharacteristicsDataAdapter(Context context) {
        super(context, R.layout.cci_snapshot_snapshot_morning_star);
    }

    @Override
    public View getViewImpl(int position, CharacteristicsInfoBM item, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The row is inflated with the parent for layout params but is not attached to it, because
        // the list attaches the returned view itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).
                    inflate(R.layout.cci_snapshot_snapshot_morning_star, parent, false);
            holder = new ViewHolder();
            initView(convertView, holder);
        } else {
            // Works only for rows this adapter created, since initView is what sets the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(position, holder, item);
        return convertView;
    }

    private void bindView(int position, ViewHolder holder, CharacteristicsInfoBM characteristicsInfoBM) {
        // Every visibility is set on each bind because a recycled row keeps the state it had
        // before. For every row the header and second column are hidden and only the first and
        // third columns show.
        holder.header.setVisibility(View.GONE);
        holder.dataHolder.setVisibility(View.VISIBLE);
        holder.secondColumn.setVisibility(View.GONE);
        holder.firstColumn.setVisibility(View.VISIBLE);
        holder.thirdColumn.setVisibility(View.VISIBLE);
        holder.firstColumn.setText(characteristicsInfoBM.getLabel());
        holder.thirdColumn.setText(characteristicsInfoBM.getValue());

        // Alternate row shading
        if (position % 2 == 0) {
            // For example, position 4 gives 4 % 2 = 0 and state 1, and position 3 gives state 2.
            holder.dataHolder.changeState(1);
        } else {
            holder.dataHolder.changeState(2);
        }
    }

    private void initView(View convertView, ViewHolder holder) {
        holder.header = (CCITextView) convertView.findViewById(R.id.snapshot_morning_star_widget_item_header);
        holder.firstColumn = (CCITextView) convertView.findViewById(R.id.snapshot_morning_star_column1);
        holder.secondColumn = (CCITextView) convertView.findViewById(R.id.snapshot_morning_star_column2);
        holder.thirdColumn = (CCITextView) convertView.findViewById(R.id.snapshot_morning_star_column3);
        holder.dataHolder = (CCIListViewChild) convertView.findViewById(R.id.master_data_item_container);
        // This tag is what getViewImpl reads back when it reuses a row.
        convertView.setTag(holder);
    }

    /**
     * Caches the looked-up child views so findViewById runs once per inflated row and not on every
     * bind.
     */
    public class ViewHolder {
        public CCITextView header;
        public CCITextView firstColumn;
        public CCITextView secondColumn;
        public CCITextView thirdColumn;
        public CCIListViewChild dataHolder;

        private ViewHolder() {}
    }
}
