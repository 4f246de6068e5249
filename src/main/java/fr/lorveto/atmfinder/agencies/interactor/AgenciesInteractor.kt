/*
 * Sits between callers and three repositories, turning their calls into result objects. Agency
 * loading and nearby search first check the SEARCH_AGENCIES flag and return Unavailable when it is
 * off, without touching any repository. Otherwise they wrap the repository data in Success, and
 * turn the caught exception into Failure. Address search does no flag check and lets exceptions
 * reach the caller. The address repository is started before each agency load and each address
 * search.
 */
package fr.lorveto.atmfinder.agencies.interactor

import fr.lorveto.atmfinder.agencies.domain.Agency
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesInteractor.NearbyAgenciesResult
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException

class AgenciesInteractor(
    private val repository: AgencyRepository,
    private val adressesRepository: AddressRepository,
    private val nearByAgenciesRepository: NearbyAgenciesRepository,
    private val featureFlipper: FeatureFlipper
) {

    /**
     * A NetworkException from either start() or findAgencies() ends up as Failure.
     */
    fun loadAgencies(filters: AgencyFilter?): AgenciesResult {
        return try {
            if (featureFlipper.isDisabled(FeatureFlag.SEARCH_AGENCIES)) {
                return AgenciesResult.Unavailable
            }

            // The address repository is started before agencies are fetched, so later address
            // searches find it ready.
            adressesRepository.start()
            AgenciesResult.Success(
                repository.findAgencies(filters)
            )
        } catch (e: NetworkException) {
            AgenciesResult.Failure(e)
        }
    }

    /**
     * There is no try here, so a NetworkException from start() or the search goes straight to the
     * caller.
     */
    @Throws(NetworkException::class)
    fun searchAddresses(search: String): List<Pair<String, List<Int>>> {
        adressesRepository.start()
        return adressesRepository.searchAddresses(search)
    }

    fun findNearbyAgencies(adress: String, filters: AgencyFilter?): NearbyAgenciesResult {
        return try {
            if (featureFlipper.isDisabled(FeatureFlag.SEARCH_AGENCIES)) {
                return NearbyAgenciesResult.Unavailable
            }

            val agencies = nearByAgenciesRepository.searchAgencies(adress, filters)
            NearbyAgenciesResult.Success(agencies)
        } catch (e: fr.lorveto.shared.network.exception.BnpNetworkException) {
            NearbyAgenciesResult.Failure(e)
        }
    }

    /**
     * Loading results: agencies found, a network failure, or the feature switched off.
     */
    sealed class AgenciesResult {
        data class Success(val agencies: List<Agency>) : AgenciesResult()
        data class Failure(val exception: NetworkException) : AgenciesResult()
        object Unavailable : AgenciesResult()
    }
}
