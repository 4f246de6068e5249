/*
 * Adapter that draws each sort option as a row with a sorting-selector label and an arrow image,
 * and reuses recycled rows through a view holder. Header strings and tag strings are matched by
 * position. Rows alternate between up and down arrows by index parity. Only the row whose index
 * was passed at construction gets the highlighted state and the non-ash arrows.
 */
package com.brataza.cci.mobile.module.accounts.data.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.melretix.cci.tx.ui.widgets.CCISortingSelector;

import fr.lorveto.android.common.cci.R;

public class ValorisationSortingListAdapter extends ArrayAdapter<String> {
    public final Context context;
    public final String[] sortingHeader;
    /**
     * Fixed at construction, so highlighting a different row needs a new adapter.
     */
    public final int sortingSelectedIndex;
    public final String[] sortingLabelTag;

    public static class ViewHolder {
        public CCISortingSelector sortHeader;
        public ImageView sortIndicator;
    }

    public ValorisationSortingListAdapter(Context context, String[] headers, String[] labelTags, int sortingSelectedIndex) {
        super(context, R.layout.cci_accounts_sorting_items_view, headers);
        this.context = context;
        this.sortingHeader = headers;
        this.sortingLabelTag = labelTags;
        this.sortingSelectedIndex = sortingSelectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowHeaderView = convertView;
        ViewHolder viewHolder = null;

        if (rowHeaderView == null) {
            LayoutInflater headerView = LayoutInflater.from(parent.getContext());
            rowHeaderView = headerView.inflate(R.layout.cci_accounts_sorting_items_view, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.sortHeader = (CCISortingSelector) rowHeaderView.findViewById(R.id.acc_sorting_label);
            viewHolder.sortHeader.setTag(sortingLabelTag[position]);
            viewHolder.sortIndicator = (ImageView) rowHeaderView.findViewById(R.id.acc_sort_indicator);
            rowHeaderView.setTag(viewHolder);
        }
        // Read back for both fresh and recycled rows, so the binding below runs the same way in
        // either case.
        viewHolder = (ViewHolder) rowHeaderView.getTag();
        // Reset on every bind so a recycled row does not keep an earlier sort mode.
        viewHolder.sortHeader.setSortMode(CCISortingSelector.SORT_MODES.NONE);
        viewHolder.sortHeader.setText(sortingHeader[position].toString());
        // Even positions take the up arrow and odd ones the down arrow; for example, position 3
        // gives 1, so it gets the down arrow.
        int value = position % 2;
        if (value == 0) {
            viewHolder.sortIndicator.setImageDrawable(context.getResources().getDrawable(R.drawable.cci_tx_accounts_arrow_ash_sort_up));
        } else {
            viewHolder.sortIndicator.setImageDrawable(context.getResources().getDrawable(R.drawable.cci_tx_accounts_arrow_ash_sort_down));
        }
        // The selected row gets state 1 and the non-ash arrow of the same direction, replacing the
        // arrow set above; every other row gets state 2.
        if (sortingSelectedIndex == position) {
            viewHolder.sortHeader.changeState(1);
            if (value == 0) {
                viewHolder.sortIndicator.setImageDrawable(context.getResources().getDrawable(R.drawable.cci_tx_accounts_arrow_sort_up));
            } else {
                viewHolder.sortIndicator.setImageDrawable(context.getResources().getDrawable(R.drawable.cci_tx_accounts_arrow_sort_down));
            }
        } else {
            viewHolder.sortHeader.changeState(2);
        }
        return rowHeaderView;
    }
}
