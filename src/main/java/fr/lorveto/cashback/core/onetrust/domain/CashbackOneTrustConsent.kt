/*
 * Domain form of one consent, with a joint flag that may be absent.
 */
package fr.lorveto.cashback.core.onetrust.domain

data class CashbackOneTrustConsent(
    val isJoint: Boolean?,
    val status: ConsentStatus
) {
}
