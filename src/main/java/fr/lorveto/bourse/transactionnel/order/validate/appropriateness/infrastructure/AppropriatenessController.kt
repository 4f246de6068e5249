/*
 * Forwards UI events to the interactor: refresh runs the appropriateness check, and a PDF click
 * marks that link read by its id.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure

import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.interactor.AppropriatenessInteractor

class AppropriatenessController(private val interactor: AppropriatenessInteractor) {

    fun refresh() {
        interactor.checkAppropriateness()
    }

    fun onPdfClick(linkId: Int) {
        interactor.markLinkRead(linkId)
    }
}
