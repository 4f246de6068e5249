/*
 * Serializable watchlist record holding an id, name, description, selected view, a selected flag
 * and its items. toString prints all of them, items included.
 */
package com.melretix.service.model.business.request.watchlist

import com.melretix.service.model.service.request.watchlist.WatchlistItem
import java.io.Serializable
import java.util.ArrayList

class WatchlistBM : Serializable {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var selectedViewId: Long? = null
    var selected = false
    /**
     * The list reference is fixed and starts empty, so callers add to it rather than replace it.
     */
    val items: ArrayList<WatchlistItem> = ArrayList()

    override fun toString(): String {
        return "WatchlistBM(id=$id, name=$name, description=$description, selectedViewId=$selectedViewId, selected=$selected, items=$items)"
    }
}
