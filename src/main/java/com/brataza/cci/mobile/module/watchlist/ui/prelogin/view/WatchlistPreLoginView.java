/*
 * Callback contract for a pre-login watchlist screen: it receives the loaded overview, an empty
 * result, a market-data failure, or word that the user or the watchlist does not exist.
 */
package com.brataza.cci.mobile.module.watchlist.ui.prelogin.view;

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.service.model.business.response.watchlist.WatchListOverview;

/**
 * public interface for watchlist view for pre login user
 */

public interface WatchlistPreLoginView {
    void onResponseSuccess(WatchListOverview overview);

    void onNoDataAvailable();

    void onError(MarketDataServiceException error);

    void onUserDoesNotExist();

    void onWatchlistDoesNotExist();
}
