/*
 * Fetches a bank point summary from request parameters, declared to throw a network exception on
 * failure.
 */
package fr.lorveto.atmfinder.agency.domain

import fr.lorveto.shared.network.exception.BnpNetworkException

interface BankPointRepository {
    @Throws(BnpNetworkException::class)
    fun getBankPointSummary(params: BankPointRequestParams): BankPointSummary

    class BankPointNetworkException : BnpNetworkException()
}
