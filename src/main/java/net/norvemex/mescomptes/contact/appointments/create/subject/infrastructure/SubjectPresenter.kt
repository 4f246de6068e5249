/*
 * Turns appointment reasons into display strings and passes them to the subject view, together
 * with a comment hint and an icon id. Both the hint and the icon depend on the session store's
 * isExpired flag, which is read again on every call. Load failures and navigation to the summary
 * go straight through to the view.
 */
package net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure

import android.content.res.Resources
import fr.lorveto.core.entity.contact.AppointmentReason
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.contact.ContactMenuTitles
import net.norvemex.mescomptes.contact.ContactResourceIds
import net.norvemex.mescomptes.contact.appointments.create.subject.domain.AppointmentSubjectData

class SubjectPresenter(private val view: SubjectView, val resources: Resources, val sessionRepository: SessionStore) {

    private fun getCommentHint() = resources.getString(if (sessionRepository.isExpired) ContactMenuTitles.commentHelpPrimary else ContactMenuTitles.commentHelpSecondary)

    private fun getIconRes() = if (sessionRepository.isExpired) ContactResourceIds.primaryId else ContactResourceIds.secondaryId

    fun showReasons(availableReasons: List<AppointmentReason>) {
        // Only each reason's transformedLib reaches the view, and SubjectInteractor.selectReason
        // later matches the chosen string back against that same field.
        view.showReasons(availableReasons.map { it.transformedLib }, getCommentHint(), getIconRes())
    }

    fun showSelectedReason(availableReasons: List<AppointmentReason>, selectedDraft: AppointmentSubjectData) {
        view.showSelectedReason(availableReasons.map { it.transformedLib }, selectedDraft.reason.transformedLib, selectedDraft.comment, getCommentHint(), getIconRes())
    }

    fun goToSummary() {
        view.goToSummary()
    }

    fun showLoadError() {
        view.showLoadError()
    }
}
