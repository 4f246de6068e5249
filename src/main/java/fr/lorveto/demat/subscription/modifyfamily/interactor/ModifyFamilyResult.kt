/*
 * Outcome of account loading for the family screen: the account list, or the error that stopped
 * it.
 */
package fr.lorveto.demat.subscription.modifyfamily.interactor

import fr.lorveto.demat.initialization.domain.UserAccounts

sealed class ModifyFamilyResult {
    data class Success(val userAccounts: List<UserAccounts>) : ModifyFamilyResult()
    data class Failure(val throwable: Throwable) : ModifyFamilyResult()

}
