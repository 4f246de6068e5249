/*
 * Callbacks for the summary step: show an error model, render a summary view model, and signal
 * completion.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary

import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryViewModel

interface SummaryListener {
    fun onError(error: ErrorDisplayModel)

    fun showSummary(summary: AppointmentCreateSummaryViewModel)

    fun onFinished()
}
