/*
 * Display model for one watchlist row, carrying its id, name, description, an intraday change
 * percentage held as a String and a flag for showing a plus icon. All fields are public and
 * mutable, with matching getters and setters.
 */
package com.brataza.cci.mobile.module.watchlist.model;

public class WatchlistVM
{
    public long   watchlistId;
    public String name;
    public String description;
    public String intradayChangePerc;
    /**
     * Starts false; the constructor leaves it untouched, so it changes only through
     * setShowPlusIcon or the public field.
     */
    public boolean isShowPlusIcon = false;

    /**
     * Sets only the three identifying fields; intradayChangePerc stays null until
     * setIntradayChangePerc is called.
     */
    public WatchlistVM(long watchlistId, String name, String description)
    {
        this.watchlistId = watchlistId;
        this.name = name;
        this.description = description;
    }

    public String getDescription()
    {
        return this.description;
    }

    public String getIntradayChangePerc()
    {
        return this.intradayChangePerc;
    }

    public String getName()
    {
        return this.name;
    }

    public long getWatchlistId()
    {
        return this.watchlistId;
    }

    public boolean isShowPlusIcon()
    {
        return this.isShowPlusIcon;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setIntradayChangePerc(String intradayChangePerc)
    {
        this.intradayChangePerc = intradayChangePerc;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setShowPlusIcon(boolean showPlusIcon)
    {
        this.isShowPlusIcon = showPlusIcon;
    }

    public void setWatchlistId(long watchlistId)
    {
        this.watchlistId = watchlistId;
    }
}
