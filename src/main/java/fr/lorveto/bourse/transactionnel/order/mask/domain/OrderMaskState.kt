/*
 * Loading outcomes: a blocking alert with no mask, a warning carrying a usable mask, or OrderMask
 * itself, which subclasses this.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

sealed class OrderMaskState {
    data class OrderMaskWithBlockingError(val errorMessageType: ErrorMessage.Alert.BlockingAlert): OrderMaskState()
    data class OrderMaskWithWarning(val errorMessageType: ErrorMessage.Alert.WarningAlert, val order: OrderMask): OrderMaskState()
}
