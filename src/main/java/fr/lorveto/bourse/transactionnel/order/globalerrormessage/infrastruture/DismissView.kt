/*
 * Single callback that the dismiss presenter invokes to hide what the view displays.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture

interface DismissView {

    fun hide()
}
