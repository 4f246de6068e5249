/*
 * Fetches the empty order list message from Android resources and passes the resulting string to
 * the MessageView; nothing is cached between calls.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds

class EmptyOrderListPresenter(
    private val view: MessageView,
    private val resources: Resources
) {

    fun showEmptyOrderListError() {
        val message = resources.getString(BourseResourceIds.emptyOrderListErrorMessage)
        view.showMessage(message)
    }
}
