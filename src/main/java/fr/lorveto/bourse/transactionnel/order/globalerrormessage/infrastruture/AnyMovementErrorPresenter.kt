/*
 * Looks up a localized message in Android resources and hands the resulting string to a
 * MessageView, keeping no state of its own.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds

class AnyMovementErrorPresenter(
    private val view: MessageView,
    private val resources: Resources
) {

    fun showAnyMovementError() {
        val message = resources.getString(BourseResourceIds.anyMovementErrorMessage)
        view.showMessage(message)
    }
}
