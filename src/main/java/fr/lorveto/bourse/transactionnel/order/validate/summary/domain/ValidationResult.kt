/*
 * Models the three outcomes of validating an order summary: success with the summary, a blocking
 * alert without one, or a warning alongside the summary.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

sealed class ValidationResult {
    data class Success(val entity: InstrumentSummary) : ValidationResult()
    data class WithBlockingError(val errorType: ErrorMessage.Alert.BlockingAlert) : ValidationResult()
    data class WithWarning(val warning: ErrorMessage.Alert.WarningAlert, val entity: InstrumentSummary) :
        ValidationResult()
}
