/*
 * Commands the summary presenter sends to the screen: render the summary with its icon, show
 * loading, errors or the saved confirmation, open the phone, email, reminder or date editors, and
 * close.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel.AppointmentSummaryViewModel

/**
 * View of the appointment summary step.
 */
interface SummaryView {

    fun showError(error: ErrorDisplayModel)

    fun showLoading()

    fun showSavedConfirmation()

    fun closeScreen()

    fun showPhoneEditor()

    fun showSummary(summary: AppointmentSummaryViewModel,  iconDrawableId: Int)

    fun showReminderPicker()

    fun showEmailEditor()

    fun showDatePicker()

}
