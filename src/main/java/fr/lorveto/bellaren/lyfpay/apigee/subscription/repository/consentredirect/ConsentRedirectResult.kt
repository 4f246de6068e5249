/*
 * Outcome of a redirect request: Success carries both extracted values, and Empty covers every
 * failed case.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect

sealed class ConsentRedirectResult {

    data class Success(
        val lyfStateId: String,
        val jwsApigee: String
    ) : ConsentRedirectResult()

    object Empty : ConsentRedirectResult()
}
