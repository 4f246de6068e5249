/*
 * Open, mutable holder for search parameters, where the numeric fields start at zero and the
 * category flag starts false.
 */
package com.melretix.service.model.business.request.search

open class SearchRequestBm {
    var searchText: String? = null
    var searchType = 0
    var instrumentType = 0
    var offsetValue = 0
    var isCategorySearch = false
    override fun toString(): String {
        // Prints every field on one line, and a null searchText shows as 'null' inside the quotes.
        return "SearchRequestBm{" +
                "searchText='" + searchText + '\'' +
                ", searchType=" + searchType +
                ", instrumentType=" + instrumentType +
                ", offsetValue=" + offsetValue +
                ", isCategorySearch=" + isCategorySearch +
                '}'
    }
}
