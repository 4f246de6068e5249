/*
 * Shows all messages as one string with a blank line between each.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.messagedisclaimer

class MessageDisclaimerPresenter(private val view: MessageDisclaimerView) {

    fun showMessages(messages: List<String>) {
        // An empty list shows an empty string, and a single message is shown unchanged.
        view.showMessage(messages.joinToString(separator = "\n\n"))
    }
}
