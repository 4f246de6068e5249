/*
 * Unpacks a domain alert into its code and label and hands them to the ErrorPresenter. Each method
 * accepts only one alert kind, so callers must first match on the ErrorMessage subtype; NoAlert
 * has no method here.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorPresenter

class ErrorInteractor(private val presenter: ErrorPresenter) {

    fun executeBlocking(errorMessageType: ErrorMessage.Alert.BlockingAlert) {
        presenter.showBlockingError(errorMessageType.code, errorMessageType.label)
    }

    fun executeWarning(errorMessageType: ErrorMessage.Alert.WarningAlert) {
        presenter.showWarningError(errorMessageType.code, errorMessageType.label)
    }
}
