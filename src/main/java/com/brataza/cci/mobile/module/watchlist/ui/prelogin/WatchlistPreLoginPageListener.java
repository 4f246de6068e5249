/*
 * Lets a page ask its owner to reload the watchlist with a sort column and direction; null for
 * either keeps the current one.
 */
package com.brataza.cci.mobile.module.watchlist.ui.prelogin;

import com.melretix.service.model.SortByType;

/**
 * Pre login page listener
 */
public interface WatchlistPreLoginPageListener {

    void updateWatchlist(String pullSortColumn, SortByType sortByType);
}
