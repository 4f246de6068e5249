/*
 * Holds string keys; WATCHLIST_FILTER names the preference WatchlistCompositer reads and writes.
 */
package com.brataza.cci.mobile.module.watchlist.model;

public class WatchlistModuleGlobal {

    public static final String WATCHLIST_EDIT = "cciwatchlisteditbundle";
    public static final String WATCHLIST_FILTER = "WATCHLIST_FILTER";

}
