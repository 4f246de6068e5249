/*
 * Mutable model of one watchlist with its id, name, description, selected view and items. Each
 * constructor creates a fresh items list; the field is a val, so the list reference is fixed while
 * its contents can change. The copy constructor fills that list with per-item copies, so editing
 * an item in the copy leaves the source untouched.
 */
package com.melretix.service.model.business.response.watchlist

class WatchlistResponseBM {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    internal var selectedViewId: Long? = null
    var selected: Boolean = false
    val items: ArrayList<WatchListItem>

    constructor() {
        items = ArrayList()
    }


    /**
     * Both name-based constructors delegate with id 0L, and through the default parameter
     * selectedViewId also becomes 0L.
     */
    constructor(name: String) : this(0L, name, null)

    constructor(name: String, description: String) : this(0L, name, description)

    /**
     * selected is not copied and stays false.
     */
    constructor(watchlist: WatchlistResponseBM) {
        items = ArrayList()
        this.copyFrom(watchlist)
    }

    /**
     * JvmOverloads adds a three-argument overload for Java callers with selectedViewId set to 0L;
     * passing null as watchlistId leaves id null.
     */
    @JvmOverloads
    constructor(watchlistId: Long?, name: String, description: String?, selectedViewId: Long? = 0L) {
        items = ArrayList()
        id = watchlistId
        this.name = name
        this.description = description
        this.selectedViewId = selectedViewId
    }

    private fun copyFrom(watchlist: WatchlistResponseBM) {
        id = watchlist.id
        name = watchlist.name
        description = watchlist.description
        selectedViewId = watchlist.selectedViewId
        // Each copied item keeps only the fields that WatchListItem.copyFrom carries over.
        for (watchListItem in watchlist.items) {
            items.add(WatchListItem(watchListItem))
        }
    }

    override fun toString(): String {
        val watchListResponseBMBuilder = StringBuilder("WatchlistResponseBM{")
        watchListResponseBMBuilder.append("id=")
                .append(id)
                .append(", name='")
                .append(name).append('\'')
                .append(", description='")
                .append(description).append('\'')
                .append(", selectedViewId=")
                .append(selectedViewId)
                .append(", selected=")
                .append(selected)
                .append(", items=")
                .append(items).append('}')
        return watchListResponseBMBuilder.toString()
    }
}
