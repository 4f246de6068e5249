package net.norvemex.mescomptes.contact.appointments.detail

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.core.interactors.contact.AppointmentInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper
import net.norvemex.mescomptes.R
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
        try {
            // The appointment is destructured by position, so the order of these names must match
            // the component order of the returned type.
            val (advisor, startTime, endTime, branch, title, subject, phone) =
                interactor.getAppointment(identifier)
            // The segment check decides how branch name and address are shown, and the same flag
            // feeds both the detail and the calendar model.
            val isBpfEPrivateSegment = interactor.getUserSegment() == ProfileType.BPF_E_PRIVATE
            val appointmentDetail = AppointmentDetail(
                resources.getString(
                    R.string.contact_appointment_datetime,
                    dateFormatter.formatLongDate(startTime.B()),
                    dateFormatter.formatShortHourFrench(startTime)
                ),
                transformerFieldForBpfEPrivatePresentation.resolveName(branch.name, isBpfEPrivateSegment),
                resources.getString(
                    R.string.contact_appointment_detail_advisor_space,
                    advisor.firstName,
                    advisor.lastName
                ),
                title
            )
            // The calendar model carries epoch milliseconds for start and end, plus a location
            // string built from the resolved branch name and contact.
            val displayModel =
                AppointmentCalendarViewModel(
                    DateHelper.toDate(startTime).time,
                    DateHelper.toDate(endTime).time,
                    resources.getString(
                        R.string.contact_appointment_calendar_location,
                        transformerFieldForBpfEPrivatePresentation.resolveName(branch.name, isBpfEPrivateSegment),
                        transformerFieldForBpfEPrivatePresentation.resolveAddress(
                            selectContactNumber(branch, phone),
                            isBpfEPrivateSegment
                        )
                    ),
                    resources.getString(
                        R.string.contact_appointment_calendar_title,
                        advisor.firstName,
                        advisor.lastName
                    ),
                    subject
                )
            view.showAppointment(appointmentDetail, displayModel)

        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is caught; the view gets either a full appointment or an
            // error, never both.
            view.showError(errorPresenter.toError(e))
        }
    }

    override fun cancelAppointment(identifier: String) {
        try {
            interactor.cancelAppointment(identifier)
            // The screen closes only after cancellation returns without throwing.
            view.finish()
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * A non-empty branch address wins; the phone is used only when the address is the empty
     * string.
     */
    private fun selectContactNumber(branch: Branch, phone: String) = if (branch.address.isNotEmpty()) {
        branch.address
    } else {
        phone
    }
}
