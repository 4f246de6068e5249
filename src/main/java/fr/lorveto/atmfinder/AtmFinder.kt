/*
 * Coordinates agency and ATM searches by calling interactors and pushing every result or error to
 * presenters, without returning values. The class remembers the last address, the user coordinates
 * and the accepted filters. searchByAddress sets the address, and searchNearCoordinates clears it
 * and sets the coordinates. searchWithFilters then reruns the nearby search from whichever of the
 * two is present. Filters are only stored once an agency load with them succeeds, and both reloads
 * and nearby searches reuse them.
 */
package fr.lorveto.atmfinder

import fr.lorveto.atmfinder.agencies.domain.Agency
import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor
import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor.AgenciesResult
import fr.lorveto.atmfinder.agencies.interactor.AgenciesOutput
import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agency.domain.BankPointSummary
import fr.lorveto.atmfinder.agency.domain.Coordinates
import fr.lorveto.atmfinder.agency.interactor.AgencySummaryInteractor
import fr.lorveto.atmfinder.agency.interactor.SummaryPresenter
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesInteractor
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesInteractor.NearbyAgenciesResult
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesListener
import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.shared.network.exception.BnpNetworkException

class AtmFinder(private val finderInteractor: AgenciesInteractor,
                private val nearByAgenciesInteractor: NearbyAgenciesInteractor,
                private val agencySummaryInteractor: AgencySummaryInteractor,
                private val nearByAgencyPresenter: NearbyAgenciesListener,
                private val agencySummaryPresenter: SummaryPresenter,
                private val atmFinderPresenter: AgenciesOutput) {

    /**
     * When this is non-null it takes precedence over userCoordinates in findNearbyAgencies.
     */
    private var address: String? = null
    private var userCoordinates: Coordinates? = null
    /**
     * Stays null until a searchWithFilters call succeeds. A failed load leaves the earlier value
     * in place.
     */
    private var filters: AgencyFilter? = null

    /**
     * On Failure, the new filters are dropped, loading is hidden and the previous filters
     * (possibly null) are shown again. On Unavailable nothing happens.
     */
    fun searchWithFilters(filters: AgencyFilter) {
        val previousFilters = this.filters
        val response = finderInteractor.loadAgencies(filters)
        if (response is AgenciesResult.Success) {
            this.filters = filters
            // The result is null when neither an address nor coordinates are known. It then falls
            // to the else branch, which shows the unfiltered agencies.
            when (val result = findNearbyAgencies(filters)) {
                is NearbyAgenciesResult.Success -> {
                    val agencies = result.nearByAgencies
                    // Agencies that match any ATM from the nearby search are removed before the
                    // list is shown.
                    val atms = response.removeAtmsFromAgencies(agencies.filterIsInstance<BankPointSummary.AtmSummary>())
                    atmFinderPresenter.showResult(AgenciesResult.Success(atms))
                }

                else -> {
                    atmFinderPresenter.showResult(response)
                }
            }
            atmFinderPresenter.showFilterChanged(filters)
        } else if (response is AgenciesResult.Failure) {
            atmFinderPresenter.hideLoading()
            atmFinderPresenter.showFilters(previousFilters)
        } else if (response == AgenciesResult.Unavailable) {
        }
    }


    /**
     * An agency is kept only if it differs from every ATM. With no ATMs, `all` is true and every
     * agency is kept.
     */
    private fun AgenciesResult.Success.removeAtmsFromAgencies(atms: List<BankPointSummary.AtmSummary>): List<Agency> {
        return agencies.filter { agency ->
            atms.all {
                it.isDifferentAgency(agency)
            }
        }
    }

    /**
     * Both the coordinates and the code must differ. A match on either one marks the agency as the
     * same point and removes it.
     */
    private fun BankPointSummary.isDifferentAgency(agency: Agency): Boolean {
        return (this.coordinates != Coordinates(agency.latitude.toBigDecimal(), agency.longitude.toBigDecimal())) && (this.code != agency.code)
    }


    /**
     * The reload uses the stored filters, which may be null. showLoading runs after the result or
     * error has been sent.
     */
    fun reloadAgencies() {
        when (val response = finderInteractor.loadAgencies(filters)) {
            is AgenciesResult.Success -> atmFinderPresenter.showResult(response)
            is AgenciesResult.Failure -> atmFinderPresenter.showError(response.exception)
            AgenciesResult.Unavailable -> {
            }
        }
        atmFinderPresenter.showLoading()
    }

    /**
     * The address is stored before the search, so a later searchWithFilters searches by address
     * even if this call fails.
     */
    fun searchByAddress(address: String) {
        this.address = address
        val searchResult = finderInteractor.findNearbyAgencies(address, filters)
        when (searchResult) {
            is NearbyAgenciesResult.Success -> {
                presentNearbyAgencies(searchResult)
            }
            is NearbyAgenciesResult.Failure -> atmFinderPresenter.showError(searchResult.exception)
            // Unavailable is reported to the user as a FeatureDisabledException.
            NearbyAgenciesResult.Unavailable -> atmFinderPresenter.showError(FeatureDisabledException())
        }
    }

    private fun presentNearbyAgencies(agencies: NearbyAgenciesResult.Success) {
        nearByAgencyPresenter.onResult(agencies)

        // The map is centred on the first nearby result, with its coordinates passed as strings.
        // An empty list skips this step.
        if (agencies.nearByAgencies.isNotEmpty()) {
            val latitude = agencies.nearByAgencies[0].coordinates.latitude.toString()
            val longitude = agencies.nearByAgencies[0].coordinates.longitude.toString()
            atmFinderPresenter.showAddressSelected(latitude, longitude)
        }
    }

    fun showAgencySummaryAt(agencyId: String, userCoordinates: Coordinates) {
        val summary = agencySummaryInteractor.loadSummary(agencyId, userCoordinates)
        agencySummaryPresenter.presentSummary(summary)
    }

    fun showAgencyDetails(agencyId: String) {
        val summary = agencySummaryInteractor.loadSummaryWithoutLocation(agencyId)
        agencySummaryPresenter.presentSummaryFailure(summary)
    }

    /**
     * The address is cleared so that later filter searches use these coordinates. The result goes
     * to the listener whatever its type.
     */
    fun searchNearCoordinates(coordinates: Coordinates) {
        address = null
        userCoordinates = coordinates
        val agencies = nearByAgenciesInteractor.getNearbyAgencies(filters, coordinates)
        nearByAgencyPresenter.onResult(agencies)
    }

    /**
     * Only BnpNetworkException is caught; any other exception propagates.
     */
    fun searchByText(search: String) {
        try {
            val inputSearch = finderInteractor.searchAddresses(search)
            atmFinderPresenter.showAddresses(inputSearch)
        } catch (exception: BnpNetworkException) {
            atmFinderPresenter.showError(exception)
        }
    }

    /**
     * The address path presents its own results and errors and stays silent on Unavailable, while
     * the coordinates path hands every result to the nearby listener.
     */
    private fun findNearbyAgencies(filters: AgencyFilter?): NearbyAgenciesResult? {
        val address = this.address
        val userCoordinates = this.userCoordinates
        var searchResult: NearbyAgenciesResult? = null
        if (address == null && userCoordinates != null) {
            searchResult = nearByAgenciesInteractor.getNearbyAgencies(filters, userCoordinates)
            nearByAgencyPresenter.onResult(searchResult)
        } else if (address != null) {
            searchResult = finderInteractor.findNearbyAgencies(address, filters)
            if (searchResult is NearbyAgenciesResult.Success) {
                presentNearbyAgencies(searchResult)
            } else if (searchResult is NearbyAgenciesResult.Failure) {
                atmFinderPresenter.showError(searchResult.exception)
            } else if (searchResult == NearbyAgenciesResult.Unavailable) {
            }
        }
        return searchResult
    }

    fun refreshPresenter() {
        atmFinderPresenter.showLoading()
    }
}
