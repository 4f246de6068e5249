/*
 * Forwards a dismiss request straight to the view's hide call.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture

class DismissPresenter(private val view: DismissView) {

    fun dismiss() {
        view.hide()
    }
}
