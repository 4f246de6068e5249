/*
 * Result of a consent fetch: a list of consents, possibly empty, or a failure.
 */
package fr.lorveto.cashback.core.onetrust.domain

sealed class CashbackOneTrustConsentState {

    data class ConsentContainer(
        val consentList: List<CashbackOneTrustConsent>
    ) : CashbackOneTrustConsentState()

    object ConsentFailure : CashbackOneTrustConsentState()
}
