/*
 * Wraps the outcome of AccountRepository.loadAccount so callers handle success or network failure
 * with an exhaustive when.
 */
package fr.lorveto.comptes.repository

import fr.lorveto.shared.entity.account.AccountPerformance
import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class RepositoryResult {

    data class Success(val accountPerformance: AccountPerformance) : RepositoryResult()
    data class Failure(val exception: BnpNetworkException) : RepositoryResult()

}
