/*
 * Builds the tablet watchlist view and keeps a list/card toggle button pair in step with the
 * inherited isListView flag, sending each style change to the inherited details pager fragment.
 * onCreateViewImpl must run before any toggle click or setToggleMode call, because it is what
 * assigns the two buttons. On a new watchlist selection, the held item list is cleared, query
 * controllers are set up for the new watchlist id, the pager is pointed at that id with the
 * current style, and an overview request is started.
 */
package com.brataza.cci.mobile.module.watchlist.ui.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.business.response.watchlist.WatchListItem;
import com.brataza.cci.mobile.module.watchlist.model.WatchlistVM;
import com.brataza.cci.mobile.module.watchlist.ui.WatchlistBaseVMC;

import java.util.ArrayList;
import java.util.List;

public class WatchlistVMC extends WatchlistBaseVMC {

    public List<WatchListItem> watchListItems = new ArrayList<WatchListItem>();

    public View mainView;
    public ImageButton toggleListView;
    public ImageButton toggleCardView;


    /**
     * Marks exactly one of the two buttons as selected, based on isListView, so the pair always
     * shows the current style; it needs the buttons from onCreateViewImpl, or it throws a
     * NullPointerException.
     */
    private void setToggleMode() {
        if (isListView) {
            toggleListView.setSelected(true);
            toggleCardView.setSelected(false);
        } else {
            toggleListView.setSelected(false);
            toggleCardView.setSelected(true);
        }
    }

    @Override
    public View onCreateViewImpl(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        mainView = layoutInflater.inflate(R.layout.cci_watchlist_widget_main_view, viewGroup, false);

        toggleListView = (ImageButton) mainView.findViewById(R.id.image_list_button);
        toggleCardView = (ImageButton) mainView.findViewById(R.id.image_grid_button);

        toggleListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before setToggleMode and the pager call so that both see the new
                // style.
                isListView = true;
                setToggleMode();
                watchlistDetailsPagerFragment.changeListStyle(true);
            }
        });

        toggleCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isListView = false;
                setToggleMode();
                watchlistDetailsPagerFragment.changeListStyle(false);
            }
        });

        // Sets the initial button state from whatever isListView holds when the view is created,
        // since no click has happened yet.
        setToggleMode();

        return mainView;
    }

    @Override
    public void onNoWatchlistAvailable() {
        watchListItems.clear();
    }

    @Override
    public void onWatchlistSelectionChange(WatchlistVM selectedWatchlist) {
        // A null selection leaves the current items, controllers and requests untouched.
        if (selectedWatchlist == null) {
            return;
        }

        watchListItems.clear();

        initializeQueryControllers(selectedWatchlist.getWatchlistId());
        watchlistDetailsPagerFragment.updateWatchlistSecurityList(selectedWatchlist.getWatchlistId(), isListView);
        startWatchListOverViewRequest();
        watchlistErrorView.setVisibility(View.GONE);
        showNetworkError();
    }
}
