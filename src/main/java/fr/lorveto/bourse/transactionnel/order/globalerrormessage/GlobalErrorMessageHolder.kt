/*
 * Wraps a single MessageView so it can be passed around as one object.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.MessageView

class GlobalErrorMessageHolder(val view: MessageView)
