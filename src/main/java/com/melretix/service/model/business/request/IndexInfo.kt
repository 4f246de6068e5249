/*
 * Index watchlist request with name, sort field and sort mode, set all at once or later through
 * nullable properties.
 */
package com.melretix.service.model.business.request

class IndexInfo {
    var watchlistName: String? = null
    var sortField: String? = null
    var sortMode: String? = null

    constructor(watchlistName: String, sortField: String, sortMode: String) {
        this.watchlistName = watchlistName
        this.sortField = sortField
        this.sortMode = sortMode
    }

    constructor() {}

    /**
     * Output labels the object IndexInformation rather than IndexInfo.
     */
    override fun toString(): String {
        return "IndexInformation{" +
                "watchlistName='" + watchlistName + '\'' +
                ", sortField='" + sortField + '\'' +
                ", sortMode='" + sortMode + '\'' +
                '}'
    }
}
