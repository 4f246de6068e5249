/*
 * Sends each filter change to the AtmFinder aggregate as a new filtered search.
 */
package fr.lorveto.atmfinder.agencies.interactor

import fr.lorveto.atmfinder.AtmFinder

class AtmFilterUpdater(private val atmFinderAggregate: AtmFinder) : FilterUpdater {

    override fun updateFilters(filters: AgencyFilter) {
        atmFinderAggregate.searchWithFilters(filters)
    }
}
