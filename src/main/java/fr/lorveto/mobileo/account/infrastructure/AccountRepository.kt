/*
 * Abstraction the account module returns; fetchAccounts yields an account list or a failure.
 */
package fr.lorveto.mobileo.account.infrastructure

interface AccountRepository {
    fun fetchAccounts(): AccountResult
}
