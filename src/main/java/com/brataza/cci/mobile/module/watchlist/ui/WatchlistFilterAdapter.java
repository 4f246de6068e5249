/*
 * Lists the watchlist filter choices for a selector, loading one label array and one id array,
 * chosen by whether the selected OE is BNL. Position i shows options[i] and reports optionsId[i]
 * as its id, so both arrays must stay index-aligned. selectedFilter marks one position, and that
 * row is drawn in the highlight color while the rest use the default color.
 */
package com.brataza.cci.mobile.module.watchlist.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;

public class WatchlistFilterAdapter extends BaseAdapter {

    public final Context context;

    public final String[] options;

    /**
     * Read at the same index as options, so it needs at least as many entries; the count is taken
     * from options alone.
     */
    public final int[] optionsId;

    /**
     * Defaults to 0, so the first option is highlighted until setSelected is called.
     */
    public int selectedFilter;

    public WatchlistFilterAdapter(Context context) {
        this.context = context;
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            options = context.getResources().getStringArray(R.array.watchlist_filter_options_bnl);
            optionsId = context.getResources().getIntArray(R.array.watchlist_filter_options_id_bnl);
        } else {
            options = context.getResources().getStringArray(R.array.watchlist_filter_options);
            optionsId = context.getResources().getIntArray(R.array.watchlist_filter_options_id);
        }
    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public String getItem(int i) {
        return options[i];
    }

    @Override
    public long getItemId(int i) {
        return optionsId[i];
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused, so its text and color are always reset below.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.cci_watchlist_filter_item_view, null, false);
        }
        CCITextView textView = (CCITextView) view.findViewById(R.id.textView);
        textView.setText(options[i]);

        Resources resources = context.getResources();

        // Both branches set a color, which stops a recycled row from keeping a stale highlight.
        if (selectedFilter == i) {
            textView.setTextColor(resources.getColor(R.color.cci_search_turqoise));
        } else {
            textView.setTextColor(resources.getColor(R.color.light_black));
        }
        return view;
    }

    /**
     * Does not redraw by itself. Rows pick up the new color only the next time getView runs, for
     * example after notifyDataSetChanged.
     */
    public void setSelected(int position) {
        selectedFilter = position;
    }
}
