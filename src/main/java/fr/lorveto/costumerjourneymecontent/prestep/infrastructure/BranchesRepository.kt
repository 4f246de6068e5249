/*
 * Defines how the branches of a client are fetched by ikpi, with success and failure returned as
 * values rather than thrown.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import fr.lorveto.costumerjourneymecontent.prestep.domain.Agency
import fr.lorveto.shared.network.exception.BnpNetworkException

internal interface BranchesRepository {

    fun fetchBranches(ikpi: String): BranchesResult

    sealed class BranchesResult {

        data class Success(val agencyList: List<Agency>) : BranchesResult()
        data class Failure(val exception: BnpNetworkException) : BranchesResult()
    }
}
