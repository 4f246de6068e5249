/*
 * Repository outcome: an account list, possibly empty, or the single Failure object.
 */
package fr.lorveto.mobileo.account.infrastructure

import fr.lorveto.mobileo.account.domain.Account

sealed class AccountResult {
    data class Success(val response: List<Account>) : AccountResult()
    object Failure : AccountResult()

}
