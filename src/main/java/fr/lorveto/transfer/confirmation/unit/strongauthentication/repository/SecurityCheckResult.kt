/*
 * Lists the outcomes of a security-check request: one singleton for each mapped response code,
 * Unknown for codes that are not listed, and Failure for a network error.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class SecurityCheckResult {
    object Unknown : SecurityCheckResult()

    object Validated : SecurityCheckResult()

    object Expired : SecurityCheckResult()

    object Blocked : SecurityCheckResult()

    object Cancelled : SecurityCheckResult()

    object Timeout : SecurityCheckResult()

    object WrongCode : SecurityCheckResult()

    object Locked : SecurityCheckResult()

    object Exhausted : SecurityCheckResult()

    /**
     * Carries the caught network exception so that callers can inspect it.
     */
    data class Failure(val exception: BnpNetworkException) : SecurityCheckResult()
}
