/*
 * Turns an alert code and label into an ErrorDisplayModel and sends it to the view as either
 * blocking or warning. Both paths build the same details text and differ only in the title
 * resource and in which view method is called.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.shared.error.ErrorDisplayModel

class ErrorPresenter(
    private val view: ErrorView,
    private val resources: Resources
) {

    private fun createError(code: String, label: String, title: String): ErrorDisplayModel {
        // The label and code fill the format string's arguments in that order, while the raw code
        // is also kept as the model's first field.
        val details = resources.getString(BourseResourceIds.errorMessage, label, code)
        return ErrorDisplayModel(code, title, details)
    }

    fun showBlockingError(code: String, label: String) {
        val title = resources.getString(BourseResourceIds.errorTitle)
        val error = createError(code, label, title)
        view.showBlocking(error)
    }

    fun showWarningError(code: String, label: String) {
        val title = resources.getString(BourseResourceIds.warningTitle)
        val error = createError(code, label, title)
        view.showWarning(error)
    }
}
