/*
 * Closed set of outcomes for validating an order cancellation: a plain success and a success with
 * a warning alert both carry the entity, while a blocking alert carries none.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

sealed class ValidateOrderCancellationResult {
    data class Success(val entity: ValidateOrderCancellationEntity) : ValidateOrderCancellationResult()

    data class WithWarning(val warning: ErrorMessage.Alert.WarningAlert, val entity: ValidateOrderCancellationEntity) : ValidateOrderCancellationResult()

    data class WithBlockingError(val errorType: ErrorMessage.Alert.BlockingAlert) : ValidateOrderCancellationResult()
}
