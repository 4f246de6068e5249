/*
 * Runs the cancellation validation use case. It reads the order reference held in the in-memory
 * cancel form, asks the repository to validate it, and routes the result. A blocking error only
 * triggers the functional message, a warning triggers the message and then the presenter, and a
 * success goes straight to the presenter. When there is no reference or the repository returns no
 * result, the technical message interactor runs instead.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.interactor

import fr.lorveto.bourse.transactionnel.order.cancel.CancelOrderForm
import fr.lorveto.bourse.transactionnel.order.cancel.validate.domain.ValidateOrderCancellationResult
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationPresenter
import fr.lorveto.bourse.transactionnel.order.cancel.validate.repository.ValidateOrderCancellationRepository
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor

class ValidateOrderCancellationInteractor(
    private val repository: ValidateOrderCancellationRepository,
    private val inMemoryRepository: CancelOrderForm,
    private val presenter: ValidateOrderCancellationPresenter,
    private val functionalMessageInteractor: ErrorInteractor,
    private val technicalMessageInteractor: DismissInteractor,
) {

    fun validate() {
        // The trailing elvis catches both a null reference and a null repository result. Every
        // when branch calls a Unit function, so a routed result never falls through to the
        // technical fallback.
        inMemoryRepository.reference?.let { orderReference ->
            repository.findByOrderReference(orderReference)
        }?.let {
            when (it) {
                is ValidateOrderCancellationResult.WithBlockingError -> handleFunctionalError(it)
                is ValidateOrderCancellationResult.WithWarning -> handleWarning(it)
                is ValidateOrderCancellationResult.Success -> handleSuccess(it)
            }
        } ?: technicalMessageInteractor.execute()
    }

    private fun handleFunctionalError(result: ValidateOrderCancellationResult.WithBlockingError) {
        functionalMessageInteractor.executeBlocking(result.errorType)
    }

    private fun handleWarning(result: ValidateOrderCancellationResult.WithWarning) {
        // The warning is raised before presenting, so the user gets both the message and the
        // cancellation details.
        functionalMessageInteractor.executeWarning(result.warning)
        presenter.presentCancellation(result.entity)
    }

    private fun handleSuccess(result: ValidateOrderCancellationResult.Success) {
        presenter.presentCancellation(result.entity)
    }
}
