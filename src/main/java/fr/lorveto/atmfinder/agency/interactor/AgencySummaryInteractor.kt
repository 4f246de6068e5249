/*
 * Fetches a bank point summary for one agency, with or without the user's coordinates, guarded by
 * the agency search flag. Both public entry points delegate to one private method. That method
 * builds the request parameters, checks the flag, and wraps the outcome in a sealed result.
 */
package fr.lorveto.atmfinder.agency.interactor

import fr.lorveto.atmfinder.agency.domain.BankPointRepository
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams
import fr.lorveto.atmfinder.agency.domain.BankPointSummary
import fr.lorveto.atmfinder.agency.domain.Coordinates
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class AgencySummaryInteractor(private val summaryRepository: BankPointRepository, private val featureFlipper: FeatureFlipper) {

    sealed class SummaryResult {
        data class Success(val bankPointSummary: BankPointSummary) : SummaryResult()
        /**
         * Unlike the schedule result, Failure keeps the typed network exception rather than any
         * Throwable.
         */
        data class Failure(val exception: BnpNetworkException) : SummaryResult()
        object SummaryFeatureDisabled : SummaryResult()
    }

    /**
     * A network error becomes Failure; any other exception propagates to the caller.
     */
    private fun fetchSummary(agencyId: String, userCoordinates: Coordinates?) =
        try {
            if (featureFlipper.isDisabled(FeatureFlag.SEARCH_AGENCIES)) {
                SummaryResult.SummaryFeatureDisabled
            } else {
                SummaryResult.Success(summaryRepository.getBankPointSummary(BankPointRequestParams(agencyId, userCoordinates)))
            }
        } catch (exception: BnpNetworkException) {
            SummaryResult.Failure(exception)
        }

    fun loadSummary(agencyId: String, userCoordinates: Coordinates) =
        fetchSummary(agencyId, userCoordinates)

    /**
     * Passes null coordinates, so the request parameters carry no user location.
     */
    fun loadSummaryWithoutLocation(agencyId: String) =
        fetchSummary(agencyId, null)
}
