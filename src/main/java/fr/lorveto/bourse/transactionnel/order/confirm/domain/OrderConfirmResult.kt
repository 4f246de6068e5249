/*
 * Models the three outcomes of a confirmation call, so callers can branch on them exhaustively.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

sealed class OrderConfirmResult {
	data class Success(val entity: OrderConfirmEntity) : OrderConfirmResult()

	/**
	 * A blocking error carries no entity, whereas a warning comes with a confirmed entity.
	 */
	data class WithBlockingError(val errorType: ErrorMessage.Alert.BlockingAlert) : OrderConfirmResult()

	data class WithWarning(
		val warning: ErrorMessage.Alert.WarningAlert,
		val entity: OrderConfirmEntity
	) : OrderConfirmResult()
}
