/*
 * Decides whether nearby agencies can be searched and wraps the outcome in a result type. If the
 * search feature flag is disabled, it returns Unavailable before the repository is touched. If the
 * repository call succeeds, it returns Success with the list. A BnpNetworkException becomes
 * Failure instead of propagating.
 */
package fr.lorveto.atmfinder.nearbyagencies.interactor

import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agency.domain.BankPointSummary
import fr.lorveto.atmfinder.agency.domain.Coordinates
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class NearbyAgenciesInteractor(private val repository: NearbyAgenciesRepository,
                               private val featureFlipper: FeatureFlipper) {

    /**
     * Filters may be null and are passed to the repository unchanged.
     */
    fun getNearbyAgencies(filters: AgencyFilter?, coordinates: Coordinates): NearbyAgenciesResult {
        try {
            if (featureFlipper.isDisabled(FeatureFlag.SEARCH_AGENCIES)) {
                return NearbyAgenciesResult.Unavailable
            }
            return NearbyAgenciesResult.Success(repository.findNearbyAgencies(coordinates, filters))
        } catch (exception: BnpNetworkException) {
            // Only BnpNetworkException and its subclasses are caught; any other exception still
            // reaches the caller.
            return NearbyAgenciesResult.Failure(exception)
        }
    }

    sealed class NearbyAgenciesResult {
        data class Failure(val exception: BnpNetworkException) : NearbyAgenciesResult()
        data class Success(val nearByAgencies: List<BankPointSummary>) : NearbyAgenciesResult()
        object Unavailable : NearbyAgenciesResult()
    }
}
