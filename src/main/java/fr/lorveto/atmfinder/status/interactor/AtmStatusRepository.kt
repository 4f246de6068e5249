package fr.lorveto.atmfinder.status.interactor

import fr.lorveto.atmfinder.status.domain.AtmFunctions
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Looks up an agency's ATM functions; network failures surface as BnpNetworkException, which the
 * interactor turns into a Failure result.
 */
interface AtmStatusRepository {
    @Throws(BnpNetworkException::class)
    fun findAtmFunctions(agencyCode: String): AtmFunctions
}
