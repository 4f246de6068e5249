/*
 * Closed set of validation outcomes. Only Success carries data; the rest are singletons, so
 * callers can compare them by equality or with is checks.
 */
package fr.lorveto.app2app.aisp.validation.repository

import fr.lorveto.app2app.aisp.validation.domain.App2AppScaValidateEntity

sealed class ValidateResponse {
    data class Success(val scaValidateEntity: App2AppScaValidateEntity): ValidateResponse()
    object Unauthorized : ValidateResponse()
    object Error : ValidateResponse()
    object NetworkError : ValidateResponse()
    object Expired : ValidateResponse()
    object Locked : ValidateResponse()
    object Rejected : ValidateResponse()
    object PendingApproval : ValidateResponse()
}
