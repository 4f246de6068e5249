/*
 * Outcome of an accept-consent call: Success carries the consent identifiers, and Failure carries
 * nothing.
 */
package fr.lorveto.app2app.aisp.consent.accept.repository

import fr.lorveto.app2app.aisp.consent.accept.domain.App2AppConsentEntity

sealed class AcceptConsentResult {

    data class Success(val consentEntity: App2AppConsentEntity) : AcceptConsentResult()

    object Failure : AcceptConsentResult()
}
