/*
 * Fetches branches and reports them to AgenciesPresenter as an AgenciesResult.
 * loadAgenciesFromSession reads the session's countryCode and, when it is present, passes it to
 * loadAgencies. loadAgencies queries BranchesRepository and deduplicates successful results. Every
 * path ends in exactly one onAgenciesResult call.
 */
package fr.lorveto.costumerjourneymecontent.step4description.interactor

import fr.lorveto.costumerjourneymecontent.prestep.domain.Agency
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.BranchesRepository
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.BranchesRepository.BranchesResult
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class AgenciesInteractor internal constructor(
    private val presenter: AgenciesPresenter,
    private val sessionRepository: SessionStore,
    private val repository: BranchesRepository
) {
    fun loadAgencies(postalCode: String) {
        val agenciesResult = when (val result = repository.fetchBranches(postalCode)) {
            is BranchesResult.Success -> uniqueAgencies(result)
            is BranchesResult.Failure -> AgenciesResult.Failure(result.exception)
        }
        presenter.onAgenciesResult(agenciesResult)
    }

    // Keeps only the first agency for each identifier
    internal fun uniqueAgencies(attachedAgencies: BranchesResult.Success) =
        AgenciesResult.Success(attachedAgencies.agencyList.distinctBy { it.iuo }
    )

    fun loadAgenciesFromSession() {
        val countryCode = sessionRepository.countryCode
        if (countryCode != null) {
            loadAgencies(countryCode)
        } else {
            // With no country code in the session, the repository is never called, and a
            // SessionStore.SessionException is reported instead.
            presenter.onAgenciesResult(AgenciesResult.Failure(SessionStore.SessionException()))
        }
    }

    sealed class AgenciesResult {
        data class Success(val agencies: List<Agency>) : AgenciesResult()
        /**
         * Typed as NetworkException so that it can carry both repository failures and the session
         * exception.
         */
        data class Failure(val exception: NetworkException) : AgenciesResult()
    }
}
