/*
 * Receives a new set of agency filters to apply.
 */
package fr.lorveto.atmfinder.agencies.interactor

interface FilterUpdater {

    fun updateFilters(filters: AgencyFilter)
}
