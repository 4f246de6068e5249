/*
 * Turns cancellation events into dialog models. Each show method resolves a title and a message
 * from Resources, inserts the deadline formatted by DateFormatter where one is given, and passes a
 * new model to CancelConfirmationView.showDialog. The presenter keeps no state between calls, so
 * its methods can be called in any order. closeCancelDialog only forwards to the view's dismiss.
 */
package fr.lorveto.econsentement.confirmation.cancel.infrastructure

import android.content.res.Resources
import fr.lorveto.econsentement.AppStrings
import fr.lorveto.shared.android.formatter.DateFormatter

class CancelConfirmationDialogPresenter(private val view: CancelConfirmationView,
                                        private val dateFormatter: DateFormatter,
                                        private val resources: Resources) {
    /**
     * The formatted deadline fills the format argument of cancelConfirmationMessage through
     * Resources.getString with format arguments.
     */
    fun showCancelWithDeadline(deadline: org.threeten.bp.LocalDate) {
        view.showDialog(CancelConfirmationDialogModel(
            titleStringRes = resources.getString(AppStrings.cancelConfirmationTitle),
            message = resources.getString(AppStrings.cancelConfirmationMessage, dateFormatter.formatSmallDate(deadline))))
    }

    /**
     * Uses the same title as showCancelWithDeadline; only the message resource differs.
     */
    fun showCancelWithDeadlineAlt(deadline: org.threeten.bp.LocalDate) {
        view.showDialog(CancelConfirmationDialogModel(
            titleStringRes = resources.getString(AppStrings.cancelConfirmationTitle),
            message = resources.getString(AppStrings.cancelConfirmationAltMessage, dateFormatter.formatSmallDate(deadline))))
    }

    fun showCancelledConfirmation() {
        view.showDialog(CancelConfirmationDialogModel(
            titleStringRes = resources.getString(AppStrings.cancelledTitle),
            message = resources.getString(AppStrings.cancelledMessage))
        )
    }

    /**
     * Shares cancelledTitle with showCancelledConfirmation but uses the
     * cancelledOnValidationMessage text.
     */
    fun showCancelledValidation() {
        view.showDialog(CancelConfirmationDialogModel(
            titleStringRes = resources.getString(AppStrings.cancelledTitle),
            message = resources.getString(AppStrings.cancelledOnValidationMessage))
        )
    }

    fun showLaterConfirmation(deadline: org.threeten.bp.LocalDate) {
        view.showDialog(CancelConfirmationDialogModel(
            titleStringRes = resources.getString(AppStrings.laterConfirmationTitle),
            message = resources.getString(AppStrings.laterConfirmationMessage, dateFormatter.formatSmallDate(deadline)))
        )
    }

    fun closeCancelDialog() {
        view.dismiss()
    }
}
