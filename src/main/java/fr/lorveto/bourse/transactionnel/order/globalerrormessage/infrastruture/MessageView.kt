/*
 * Display contract for showing a single, already resolved text message.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture

interface MessageView {

    fun showMessage(message: String)
}
