package com.brataza.cci.mobile.module.watchlist.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.watchlist.model.WatchlistVM;

import java.util.ArrayList;

/**
 * Array adapter for watchlist names
 */
public class AddtoWatchlistSelectorAdapter extends ArrayAdapter<WatchlistVM> {

    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setSelectedPosition is called.
     */
    public int selectedPosition;

    public AddtoWatchlistSelectorAdapter(Context context, ArrayList<WatchlistVM> users) {
        // The -1 resource id is never inflated here, because getView always inflates its own
        // layout.
        super(context, -1, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.cci_watchlist_add_to_watch_selector_list_item, parent, false);
            viewHolder.watchlistName = (CCITextView) convertView.findViewById(R.id.watchlist_list_item);
            viewHolder.selectorLayout = (StateAwareLinearLayout) convertView.findViewById(R.id.watchlist_selector_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WatchlistVM watchlist = getItem(position);
        // Populate the data into the template view using the data object
        viewHolder.watchlistName.setText(watchlist.getName());
        // Both branches set a state, so a recycled row never keeps the highlight of the position
        // it showed before.
        if(selectedPosition == position){
            viewHolder.selectorLayout.changeState(1);
        }else{
            viewHolder.selectorLayout.changeState(2);
        }
        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Changing the selection does not refresh the list by itself; the caller must call
     * notifyDataSetChanged to redraw rows.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
    }

    /**
     * Caches the row's child views in the row's tag, so findViewById runs only once per inflated
     * row.
     */
    public static class ViewHolder {
        public CCITextView watchlistName;
        public StateAwareLinearLayout selectorLayout;
    }
}
