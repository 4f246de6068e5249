/*
 * Loads the fee details for the order being validated and routes the outcome: a result goes to the
 * presenter to be published, and a missing one triggers the dismiss interactor, which serves here
 * as the technical-message handler.
 */
package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsViewModelMapper
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.repository.FeesDetailsRepository

class FeesDetailsInteractor(private val repository: FeesDetailsRepository,
                            private val presenter: FeesDetailsViewModelMapper,
                            private val technicalMessageInteractor: DismissInteractor) {

    fun loadFeesDetails() {
        repository.fetchFeesDetails().let {
            if (it != null) {
                presenter.publish(it)
            } else {
                technicalMessageInteractor.execute()
            }
        }
    }
}
