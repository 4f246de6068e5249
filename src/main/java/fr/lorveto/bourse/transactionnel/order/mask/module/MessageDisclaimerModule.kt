/*
 * Returns the message disclaimer view it was constructed with, unchanged, to whichever code
 * requests it.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.messagedisclaimer.MessageDisclaimerView

class MessageDisclaimerModule(val disclaimerView: MessageDisclaimerView) {

    fun provideMessageDisclaimerView(): MessageDisclaimerView = disclaimerView
}
