package fr.lorveto.bourse.transactionnel.order.cancel.init.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

/**
 * It is a strategy used to let client handle the user warning confirmation before cancelling an order,
 * unless 'WithBlockingError', which directly ends the flow
 * */
sealed class CancelOrderOutcome {

    /** Order cancellation process was successful and can be shown to the user */
    data class Success(val entity: CancelOrderDetails) : CancelOrderOutcome()

    /** Order cancellation process was successful but a warning needs to be shown to the user
     * @property errorType Error type of the warning
     * @property entity Technical information about the order
     */
    data class WithWarning(val errorType: ErrorMessage.Alert.WarningAlert, val entity: CancelOrderDetails) :
        CancelOrderOutcome()

    /** Order cancellation process ended with an error
     * @property errorType Error type
     * */
    data class WithBlockingError(val errorType: ErrorMessage.Alert.BlockingAlert) : CancelOrderOutcome()
}
