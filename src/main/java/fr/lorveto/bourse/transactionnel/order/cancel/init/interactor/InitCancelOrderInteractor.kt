/*
 * Drives the first step of cancelling an order: it reads the order reference pair from the
 * in-memory form, asks the repository for the cancellation outcome, and sends the result to the
 * message interactors, the presenter, or both. A missing reference value or a null outcome both
 * end in the dismiss interactor's execute.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.interactor

import fr.lorveto.bourse.transactionnel.order.cancel.CancelOrderForm
import fr.lorveto.bourse.transactionnel.order.cancel.init.domain.CancelOrderOutcome
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.InitCancelOrderPresenter
import fr.lorveto.bourse.transactionnel.order.cancel.init.repository.InitCancelOrderRepository
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor

class InitCancelOrderInteractor(
    private val repository: InitCancelOrderRepository,
    private val inMemoryRepository: CancelOrderForm,
    private val presenter: InitCancelOrderPresenter,
    private val functionalMessageInteractor: ErrorInteractor,
    private val technicalMessageInteractor: DismissInteractor
) {

    fun execute() {
        // If orderReference or orderReferenceType are null, then order cannot identified in cancel order call to server
        val orderRef = inMemoryRepository.reference
        val orderRefType = inMemoryRepository.comment
        if (orderRef == null || orderRefType == null) {
            technicalMessageInteractor.execute()
            return
        }

        // Null comes back only when the repository caught a BnpNetworkException, and that case
        // falls through to the technical message below.
        val cancelOrderOutcome = repository.findInitCancelOrder(orderRef, orderRefType)

        if (cancelOrderOutcome != null) {
            // A blocking error shows its message only and never reaches the presenter, so no order
            // details are displayed.
            if (cancelOrderOutcome is CancelOrderOutcome.WithBlockingError) {
                functionalMessageInteractor.executeBlocking(cancelOrderOutcome.errorType)
            } else if (cancelOrderOutcome is CancelOrderOutcome.WithWarning) {
                // The warning is raised before presenting, so the user gets both the message and
                // the order details.
                functionalMessageInteractor.executeWarning(cancelOrderOutcome.errorType)
                presenter.present(cancelOrderOutcome.entity)
            } else if (cancelOrderOutcome is CancelOrderOutcome.Success) {
                presenter.present(cancelOrderOutcome.entity)
            }
            return
        }
        technicalMessageInteractor.execute()
    }
}
