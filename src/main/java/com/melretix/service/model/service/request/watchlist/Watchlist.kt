package com.melretix.service.model.service.request.watchlist

import java.io.Serializable

/**
 * [Watchlist] Model
 *
 * Information about a Watchlist
 */
class Watchlist : Serializable {

    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var selectedViewId: Long? = null
    /**
     * selected is never copied by copyFrom and no constructor sets it, so every new or copied
     * Watchlist starts with false.
     */
    private var selected: Boolean = false
    val items: MutableList<WatchlistItem> = ArrayList()

    /**
     * Copies all values of the given watchlist, including copies of its items
     *
     * @param watchlist    [Watchlist] object to be copied
     */
    private fun copyFrom(watchlist : Watchlist) {
        // copyFrom adds to items rather than replacing them; it is only called from the copy
        // constructor, where the list is still empty.
        this.id = watchlist.id
        this.name = watchlist.name
        this.description = watchlist.description
        this.selectedViewId = watchlist.selectedViewId

        // Items are copied one by one through the WatchlistItem copy constructor, so later edits
        // to an item in the copy do not reach the source list.
        watchlist.items.let {
            for (item in it) {
                val nextItem = WatchlistItem(item)
                items.add(nextItem)
            }
        }
    }

    /**
     * Default constructor
     */
    constructor()

    /**
     * Copy constructor
     *
     * @param watchlist     [Watchlist] object to be copied
     */
    constructor(watchlist: Watchlist) {
        copyFrom(watchlist)
    }

    /**
     * Constructor with name
     *
     * @param name            User defined name of the [Watchlist]
     */
    constructor(name: String) : this(0L, name, null, 0L)

    /**
     * Constructor with name and description
     *
     * @param name            User defined name of the [Watchlist]
     * @param description    User defined description of the [Watchlist]
     */
    constructor(name: String, description: String) : this(0L, name, description, 0L)

    /**
     * Constructor with id, name, description and selected view id
     *
     * @param id             Id of the [Watchlist]
     * @param name            User defined name of the [Watchlist]
     * @param description    User defined description of the [Watchlist]
     * @param selectedViewId Id of the selected view
     */
    @JvmOverloads
    constructor(
        id:Long?,
        name:String,
        description:String?,
        selectedViewId:Long? = 0L
    ) : this() {
        // The name and name-plus-description constructors pass 0L for id and selectedViewId here,
        // not null; @JvmOverloads also gives Java callers a three-argument form with
        // selectedViewId 0L.
        this.id = id
        this.name = name
        this.description = description
        this.selectedViewId = selectedViewId
    }

    /**
     * String representation of the [Watchlist] object
     *
     * @return String representation of the [Watchlist] object
     */
    override fun toString(): String =
        "Watchlist{" +
        "id=" + id +
        ", name='" + name + '\''.toString() +
        ", description='" + description + '\''.toString() +
        ", selectedViewId=" + selectedViewId +
        ", selected=" + selected +
        ", items=" + items +
        '}'.toString()
}
