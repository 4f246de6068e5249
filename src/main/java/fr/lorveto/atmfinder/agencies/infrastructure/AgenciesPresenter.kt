/*
 * Turns interactor outputs into calls on AgenciesView. Agency results become map display models,
 * while failures and thrown exceptions become error display models through ErrorPresenter. Filter
 * changes, address suggestions and a chosen address become a count, an autocomplete list or a
 * location. It holds no mutable state, and uses Resources only for the fallback messages.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import android.content.res.Resources
import fr.lorveto.atmfinder.AtmFinderStrings
import fr.lorveto.atmfinder.agencies.domain.Agency
import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor.AgenciesResult
import fr.lorveto.atmfinder.agencies.interactor.AgenciesOutput
import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agencies.view.AgenciesView
import fr.lorveto.atmfinder.agencies.view.AutoCompleteDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.AgencyDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.MarkerIcon
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter

class AgenciesPresenter(private val view: AgenciesView, private val errorPresenter: ErrorPresenter, private val resources: Resources) : AgenciesOutput {
    
    override fun showResult(agenciesResponse: AgenciesResult) {
        when (agenciesResponse) {
            is AgenciesResult.Success -> view.showNearbyAgencies(toViewModels(agenciesResponse.agencies))
            is AgenciesResult.Failure -> view.showError(errorPresenter.toDisplayModel(agenciesResponse.exception))
            // An unavailable result leaves the view as it is: no list, no error and no loading
            // change.
            AgenciesResult.Unavailable -> {}
        }
    }
    
    /**
     * Rather than calling a hide method on the view, this shows the nothing-found-with-filter text
     * as an error display model.
     */
    override fun hideLoading() {
        view.showError(ErrorDisplayModel(resources.getString(AtmFinderStrings.atm_nothing_found_filter)))
    }
    
    override fun showError(exception: Throwable) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }
    
    override fun showFilters(filters: AgencyFilter?) {
        view.showFilters(filters)
    }
    
    override fun showLoading() {
        view.showLoading()
    }
    
    /**
     * Only the number of enabled filters reaches the view, not which ones are enabled.
     */
    override fun showFilterChanged(filters: AgencyFilter) {
        val countActiveFilters = countActiveFilters(filters)
        
        view.showMessage(countActiveFilters)
    }
    
    /**
     * Counts the true flags among the twelve boolean filter fields. For example, a filter with
     * only isOpen and canWithdraw set gives 2, and a filter with none set gives 0.
     */
    private fun countActiveFilters(filters: AgencyFilter): Int {
        return listOf(
            filters.canAdvice,
            filters.canDepositBills,
            filters.canDepositChecks,
            filters.canOrderForeignCurrency,
            filters.canPrintDocuments,
            filters.canAccessExpertise,
            filters.canGetSafe,
            filters.isHandicap,
            filters.isOpen,
            filters.isOpenSaturday,
            filters.canOrderForeignCurrencyPart,
            filters.canWithdraw
        ).count { it }
    }
    
    override fun showAddresses(addressesList: List<Pair<String, List<Int>>>) {
        // An empty list still yields one item: the no-suggestion text with type 0, so the dropdown
        // shows a message instead of closing silently.
        if (addressesList.isEmpty()){
            val message = resources.getString(AtmFinderStrings.no_suggestion_found)
            view.showAutoCompleteItems(listOf(AutoCompleteDisplayModel(message, 0)))
        } else {
            view.showAutoCompleteItems(addressesList.toSuggestionItems())
        }
    }
    
    override fun showAddressSelected(latitude: String, longitude: String) {
        view.showLocation(latitude.toDouble(), longitude.toDouble())
    }
    
    private fun toViewModels(agencies: List<Agency>): List<AgencyDisplayModel> {
        return agencies.map { agency ->
            AgencyDisplayModel(
                agency.code,
                agency.name,
                agency.latitude.toDouble(),
                agency.longitude.toDouble(),
                MarkerIcon.AGENCY_RES
            )
        }
    }
}
