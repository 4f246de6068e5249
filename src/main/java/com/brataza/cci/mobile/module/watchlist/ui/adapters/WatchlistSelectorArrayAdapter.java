/*
 * Supplies the rows of a watchlist selector from a list of WatchlistVM items. When the selected OE
 * is BDDF it adds one extra row at the end for adding a watchlist. getCount and getItem report
 * that extra row and build a placeholder item flagged to show the plus icon. getView uses the flag
 * to show either the plus icon, which calls the add listener, or the watchlist's name, description
 * and intraday change, marked selected or unselected. Callers set the selected position and the
 * add listener as plain fields, and sortByWatchlistName reorders the backing list.
 */
package com.brataza.cci.mobile.module.watchlist.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.watchlist.model.WatchlistVM;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter used to fill the Watchlist selector
 **/

public class WatchlistSelectorArrayAdapter extends ArrayAdapter<WatchlistVM> {

    /**
     * Called when the plus icon is clicked; while null, clicks on the add row do nothing.
     */
    public AddWatchlistItemClickListener addWatchlistitemClickListener;
    /**
     * Each row position is compared with this in getView; it starts at 0, so the first row shows
     * as selected until a caller sets it.
     */
    public int selectedPosition;

    //returns a positive integer if lhs>rhs, a negative if lhs<rhs, and zero if lhs==rhs
    public static final Comparator<WatchlistVM> watchlistNameComparator = new Comparator<WatchlistVM>() {
        @Override
        public int compare(final WatchlistVM lhs, final WatchlistVM rhs) {
            // Compares names ignoring case, so "alpha" sorts before "Beta".
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }
    };

    public interface AddWatchlistItemClickListener {
        void onAddWatchlistItemClick();
    }

    /**
     * The given list is the backing store; its size is what getItemCount reports.
     */
    public WatchlistSelectorArrayAdapter(Context context, int adapterViewResourceId, List<WatchlistVM> watchlistVMs) {
        super(context, adapterViewResourceId, watchlistVMs);
    }

    /**
     * Inner ViewHolder class
     */
    public class ViewHolder {

        public CCITextView wlNameTextView;
        public CCITextView wlOptionValueTextView;
        public CCITextView optionSelector;
        public CCITextView wlDescriptionView;
        public StateAwareLinearLayout selector;
        public CCIImageView plusIcon;

        private ViewHolder() {}
    }

    /**
     * Finds each child view once and stores them as the view's tag, so getView can rebind a
     * recycled row without searching again.
     */
    private void initializeView(View convertView) {
        ViewHolder viewwHolder = new ViewHolder();
        viewwHolder.wlNameTextView = (CCITextView) convertView.findViewById(R.id.cci_watchlist_selector_wl_name);
        viewwHolder.wlDescriptionView = (CCITextView) convertView.findViewById(R.id.cci_watchlist_selector_wl_description);
        viewwHolder.wlOptionValueTextView = (CCITextView) convertView.findViewById(R.id.cci_watchlist_selector_value);
        viewwHolder.optionSelector = (CCITextView) convertView.findViewById(R.id.cci_watchlist_selector_value_option_selector);
        viewwHolder.selector = (StateAwareLinearLayout) convertView.findViewById(R.id.cci_watchlist_header_selector_parent);
        viewwHolder.plusIcon = (CCIImageView) convertView.findViewById(R.id.cci_watchlist_selector_plus_icon);
        convertView.setTag(viewwHolder);
    }

    @Override
    public int getCount() {
        // With BDDF, for example, 3 watchlists give 4 rows, and the last row is the add row.
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            return super.getCount() + 1;
        }
        return super.getCount();
    }


    /**
     * Counts only the real watchlists, without the add row; getItem uses it as the bound for real
     * items.
     */
    public int getItemCount() {
        return super.getCount();
    }

    @Override
    public WatchlistVM getItem(int position) {
        // With BDDF the last position (index 3 when there are 3 watchlists) returns a new
        // placeholder on each call: id 1, empty name and description, plus icon set.
        if (Config.getInstance().getSelectedOE() == OE.BDDF && position == getCount() - 1) {
            WatchlistVM watchlistVM = new WatchlistVM(1L, "", "");
            watchlistVM.setShowPlusIcon(true);
            return watchlistVM;
        } else if (getItemCount() > position) {
            return super.getItem(position);
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder tag; only a newly inflated row needs
        // initializeView.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.cci_watchlist_header_selector_view_item, null, false);
            initializeView(view);
        }
        WatchlistVM watchlistVM = getItem(position);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (watchlistVM != null && !watchlistVM.isShowPlusIcon()) {
            viewHolder.plusIcon.setVisibility(View.GONE);
            viewHolder.selector.setVisibility(View.VISIBLE);
            viewHolder.wlNameTextView.setText(watchlistVM.getName());
            viewHolder.wlDescriptionView.setText(watchlistVM.getDescription());
            String pct = watchlistVM.getIntradayChangePerc();
            // Null, empty, "n.a." in any case and the exact text "n.a" all count as no value, and
            // the cci_nc string replaces them.
            if ((pct == null) || (pct.equalsIgnoreCase("n.a.")) || (pct.equals("")) || (pct.equals("n.a"))) {
                pct = this.getContext().getApplicationContext().getString(R.string.cci_nc);
            }
            viewHolder.optionSelector.setText(R.string.cci_watchlist_plus_minus_value_jour);
            // Any other value is parsed as a BigDecimal and formatted with both digit arguments
            // set to 2, then followed by "%"; the cci_nc case leaves the value text empty.
            if ((pct != null) && !(pct.equalsIgnoreCase(this.getContext().getApplicationContext().getString(R.string.cci_nc)))) {
                String value = CurrencyFormatter.priceValueFormatterWithDecimalDigits(new BigDecimal(pct), 2, 2);
                viewHolder.wlOptionValueTextView.setText(value + "%");
            } else {
                viewHolder.wlOptionValueTextView.setText("");
            }
            // 1 marks the selected watchlist, 2 an unselected one
            if (position == selectedPosition) {
                viewHolder.selector.changeState(1);
            } else {
                viewHolder.selector.changeState(2);
            }
        } else {
            // Covers both the placeholder and a null item. The listener is read when the icon is
            // clicked, so it may be set after the row is bound.
            viewHolder.plusIcon.setVisibility(View.VISIBLE);
            viewHolder.plusIcon.setOnClickListener(v -> {
                if (addWatchlistitemClickListener != null) {
                    addWatchlistitemClickListener.onAddWatchlistItemClick();
                }
            });
            viewHolder.selector.setVisibility(View.GONE);
        }
        return view;
    }

    public void setAddWatchlistItemClickListener(AddWatchlistItemClickListener addWatchlistitemClickListener) {
        this.addWatchlistitemClickListener = addWatchlistitemClickListener;
    }

    /**
     * Only stores the index; rows that are already bound keep their state until getView runs for
     * them again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void sortByWatchlistName() {
        // Sorts the backing list through ArrayAdapter; the add row is not in that list, so it
        // stays last.
        super.sort(watchlistNameComparator);
    }
}
