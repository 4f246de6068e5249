package fr.lorveto.atmfinder.agency.interactor.services

import fr.lorveto.atmfinder.agency.domain.services.AgencyAndAtmServices
import fr.lorveto.atmfinder.agency.domain.services.AgencyServicesRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Turns a repository lookup into a result value, so callers branch on Success or Failure instead
 * of catching API errors themselves.
 */
class AgencyServicesInteractor(private val repository: AgencyServicesRepository) {

    sealed class AgencyServicesResult {
        data class Success(val agencyAndAtmServices: AgencyAndAtmServices) : AgencyServicesResult()
        data class Failure(val exception: Throwable) : AgencyServicesResult()
    }

    /**
     * Only BnpNetworkException (the repository's declared failure) becomes a Failure; any other exception thrown by the repository propagates
     * to the caller unchanged.
     */
    fun fetchAgencyServices(agencyId: String): AgencyServicesResult {
        return try {
            AgencyServicesResult.Success(repository.findAgencyServices(agencyId))
        } catch (e: BnpNetworkException) {
            AgencyServicesResult.Failure(e)
        }
    }
}
