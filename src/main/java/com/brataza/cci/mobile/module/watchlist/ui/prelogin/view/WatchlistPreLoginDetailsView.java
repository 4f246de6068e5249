package com.brataza.cci.mobile.module.watchlist.ui.prelogin.view;

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.model.WatchlistItemDetailsVm;

import java.util.List;

/**
 * public interface for watchlist item details view for pre login user
 */

public interface   WatchlistPreLoginDetailsView {
    /**
     * Called with the detail rows and the header text once data is loaded.
     */
    void onResponseSuccess(List<WatchlistItemDetailsVm> items, String headerText);
    /**
     * Called when the request succeeds but returns no rows.
     */
    void onNoDataAvailable();
    void onError(MarketDataServiceException error);
}
