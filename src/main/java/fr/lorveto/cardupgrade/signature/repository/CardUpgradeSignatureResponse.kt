/*
 * Result of a signature status check: completed with an optional identifier, failed, or timed out.
 */
package fr.lorveto.cardupgrade.signature.repository

sealed class CardUpgradeSignatureResponse {

    data class ValidationDone(val idGcc: String?) : CardUpgradeSignatureResponse()

    object Failure : CardUpgradeSignatureResponse()

    object Timeout : CardUpgradeSignatureResponse()
}
