/*
 * Loads one appointment through the interactor and builds two display models for the view. The
 * first is an AppointmentDetail with the formatted start, branch name, advisor name and title. The
 * second is an AppointmentCalendarViewModel with the start and end times, a location line, an
 * advisor line and the subject. Branch name and address text go through AppointmentDisplayHelper,
 * and the user's segment decides whether the BPF_E_PRIVATE variant applies. Deleting cancels
 * through the interactor and then finishes the view. In both flows a BnpNetworkException becomes
 * an error model shown on the view, while other exceptions propagate.
 */
package net.norvemex.mescomptes.contact.appointments.detail

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.core.interactors.contact.AppointmentInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper
import net.norvemex.mescomptes.contact.ContactMenuTitles
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper
import net.norvemex.mescomptes.contact.viewmodel.AppointmentDetail

class AppointmentDetailPresenter(
    private val interactor: AppointmentInteractor,
    private val view: AppointmentDetailView,
    private val errorPresenter: ErrorProvider,
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
    private val transformerFieldForBpfEPrivatePresentation: AppointmentDisplayHelper
) : AppointmentDetailActions {

    override fun loadAppointment(identifier: String) {
        // The fetch, the segment lookup and all formatting sit inside the try, so a network
        // failure in any of them leads to showError and no appointment is shown.
        try {
            val appointment = interactor.getAppointment(identifier)
            val advisor = appointment.advisor
            val startTime = appointment.startTime
            val endTime = appointment.endTime
            val branch = appointment.branch
            val title = appointment.title
            val subject = appointment.subject
            val phone = appointment.phone
            // The segment is read once and reused for every resolveName and resolveAddress call,
            // so both models agree.
            val isBpfEPrivateSegment = interactor.getUserSegment() == ProfileType.BPF_E_PRIVATE
            val appointmentDetail = AppointmentDetail(
                resources.getString(
                    ContactMenuTitles.START_DATE_FORMAT,
                    dateFormatter.formatLongDate(startTime.toLocalDate()),
                    dateFormatter.formatShortHourFrench(startTime)
                ),
                transformerFieldForBpfEPrivatePresentation.resolveName(branch.name, isBpfEPrivateSegment),
                resources.getString(
                    ContactMenuTitles.ADVISOR_FULL_NAME_FORMAT,
                    advisor.firstName,
                    advisor.lastName
                ),
                title
            )
            // DateHelper.toDate(...).time turns the start and end times into the numeric form the
            // calendar model takes.
            val displayModel =
                AppointmentCalendarViewModel(
                    DateHelper.toDate(startTime).time,
                    DateHelper.toDate(endTime).time,
                    resources.getString(
                        ContactMenuTitles.LOCATION_FORMAT,
                        transformerFieldForBpfEPrivatePresentation.resolveName(branch.name, isBpfEPrivateSegment),
                        transformerFieldForBpfEPrivatePresentation.resolveAddress(
                            selectContactNumber(branch, phone),
                            isBpfEPrivateSegment
                        )
                    ),
                    resources.getString(
                        ContactMenuTitles.ADVISOR_NAME_FORMAT,
                        advisor.firstName,
                        advisor.lastName
                    ),
                    subject
                )
            // The view gets both models in one call, and only after all formatting has succeeded.
            view.showAppointment(appointmentDetail, displayModel)

        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    override fun deleteAppointment(identifier: String) {
        try {
            interactor.cancelAppointment(identifier)
            // This is reached only when cancelAppointment returns without throwing; on failure the
            // screen stays open and shows the error.
            view.finish()
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * Returns the branch address when it is non-empty, otherwise the appointment phone; for
     * example, address "" and phone "0102" yield "0102", which is then passed to resolveAddress.
     */
    private fun selectContactNumber(branch: Branch, phone: String) = if (branch.address.isNotEmpty()) {
        branch.address
    } else {
        phone
    }
}
