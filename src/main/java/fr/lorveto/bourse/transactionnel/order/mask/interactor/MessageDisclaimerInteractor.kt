/*
 * Shows the disclaimer messages stored in the shared OrderMaskData, if there are any.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.messagedisclaimer.MessageDisclaimerPresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData

class MessageDisclaimerInteractor(
    private val messageDisclaimerPresenter: MessageDisclaimerPresenter,
    private val orderMaskRepository: OrderMaskData
) {
    fun presentMessageDisclaimer() {
        // With an empty list the presenter gets no call at all and is left as it was.
        if (orderMaskRepository.messageDisclaimers.isNotEmpty()) {
            messageDisclaimerPresenter.showMessages(
                orderMaskRepository.messageDisclaimers
            )
        }
    }
}
