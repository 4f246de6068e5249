/*
 * Shows the single string that MessageDisclaimerPresenter builds from all messages.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.messagedisclaimer

interface MessageDisclaimerView {
    fun showMessage(message: String)
}
