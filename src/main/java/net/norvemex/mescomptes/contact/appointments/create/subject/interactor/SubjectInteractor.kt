/*
 * Runs the appointment subject step. It fetches reasons through the delegate interactor, tells the
 * presenter what to show, and stores the user's choice in the shared AppointmentCreateData. A
 * draft already in inMemory.subject makes the presenter preselect the earlier reason and comment.
 * Network failures in either method end in the same load-error display.
 */
package net.norvemex.mescomptes.contact.appointments.create.subject.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateData
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.MissingAppointmentDataException
import net.norvemex.mescomptes.contact.appointments.create.subject.domain.AppointmentSubjectData
import net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectPresenter

class SubjectInteractor(val inMemory: AppointmentCreateData,
                        val delegateInteractor: AppointmentsDataInteractor,
                        val presenter: SubjectPresenter) {

    fun loadReasons() {
        try {
            val reasons = delegateInteractor.getAppointments().reasons

            // An empty reason list is shown as a load error, so the user never gets an empty
            // picker.
            if (reasons.isEmpty()) {
                presenter.showLoadError()
            } else {
                val lastDraft = inMemory.subject
                if (lastDraft != null) {
                    presenter.showSelectedReason(reasons, lastDraft)
                } else {
                    presenter.showReasons(reasons)
                }
            }
        } catch (e: BnpNetworkException) {
            presenter.showLoadError()
        }
    }

    fun selectReason(reason:String, comment:String?) {
        try {
            val reasons = delegateInteractor.getAppointments().reasons
            // Looks the string up by transformedLib, so if two reasons share a label the first one
            // wins. If nothing matches, MissingAppointmentDataException is thrown, subject stays
            // unchanged and goToSummary is skipped.
            val selected = reasons.firstOrNull { it.transformedLib == reason }
                ?: throw MissingAppointmentDataException
            inMemory.subject = AppointmentSubjectData(selected, comment)
            presenter.goToSummary()
        } catch (e: BnpNetworkException) {
            presenter.showLoadError()
        }
    }

}
