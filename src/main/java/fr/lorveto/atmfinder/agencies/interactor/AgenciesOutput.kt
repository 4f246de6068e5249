/*
 * Callbacks the agencies flow reports to: filter changes, load results, errors, loading state,
 * address choices and address suggestions.
 */
package fr.lorveto.atmfinder.agencies.interactor

import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor.AgenciesResult

interface AgenciesOutput {

    fun showFilterChanged(filters: AgencyFilter)

    fun showResult(result: AgenciesResult)

    fun showError(error: Throwable)

    fun showAddressSelected(address: String, code: String)

    fun showFilters(filters: AgencyFilter?)

    fun showLoading()

    fun hideLoading()

    fun showAddresses(addresses: List<Pair<String, List<Int>>>)
}
