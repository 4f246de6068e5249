/*
 * Shows the main watchlist widget and keeps a list of watchlist items, which is emptied when no
 * watchlist is available or another one is selected. A selection change builds query controllers
 * for the new id, refreshes the details pager's security list and starts the overview request.
 */
package com.brataza.cci.mobile.module.watchlist.ui.smartphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.business.response.watchlist.WatchListItem;
import com.brataza.cci.mobile.module.watchlist.model.WatchlistVM;
import com.brataza.cci.mobile.module.watchlist.ui.WatchlistBaseVMC;

import java.util.ArrayList;
import java.util.List;

public class WatchlistVMC extends WatchlistBaseVMC {

    public List<WatchListItem> watchListItems = new ArrayList<>();

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cci_watchlist_widget_main_view, container, false);
    }

    @Override
    public void onNoWatchlistAvailable() {
        watchListItems.clear();
    }

    @Override
    public void onWatchlistSelectionChange(WatchlistVM vm) {
        // A null selection leaves everything as it was, including the item list.
        if (vm == null) {
            return;
        }
        watchListItems.clear();
        watchlistErrorView.setVisibility(View.GONE);
        initializeQueryControllers(vm.getWatchlistId());
        watchlistDetailsPagerFragment.updateWatchlistSecurityList(vm.getWatchlistId(), true);
        startWatchListOverViewRequest();
        showNetworkError();
    }
}
