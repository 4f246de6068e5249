/*
 * Lists the outcomes of saving a strong authentication: singletons for statuses other than 1,
 * Unknown for statuses that are not listed, Failure for a network error, and Success carrying the
 * saved property fields.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.repository

import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

sealed class StrongAuthenticationResult {
    object Unknown : StrongAuthenticationResult()

    object Rejected : StrongAuthenticationResult()

    object Expired : StrongAuthenticationResult()

    data class Failure(val exception: BnpNetworkException) : StrongAuthenticationResult()

    object NotStarted : StrongAuthenticationResult()

    /**
     * Only dateTransactionAuthentForte may be null.
     */
    data class Success(
        val reference: String,
        val montantCumule: Boolean,
        val montantPlafond: Boolean,
        val dateTransactionAuthentForte: LocalDate?,
        val dateEnregistrement: LocalDateTime
    ) : StrongAuthenticationResult()
}
