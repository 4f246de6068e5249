/*
 * Declares what the SMS-authentication screen must offer the presenter: switching submit on or
 * off, two kinds of error display model, the success entity, or a retry prompt.
 */
package fr.lorveto.transfer.smsauthentication.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity

interface TransferSmsAuthenticationView {

    fun setSubmitEnabled(value: Boolean)

    fun showNonFatalError(error: ErrorDisplayModel)

    fun showError(error: ErrorDisplayModel)

    fun showSuccess(smsAuthenticationResponseEntity: TransferSmsAuthenticationResponseEntity)

    fun showRetry()
}
