/*
 * Turns appointment entities and segment data into view models and pushes them to an
 * AppointmentListView. The present methods are the entry points. presentAppointments maps each
 * appointment through toDetailItem, which embeds the calendar model from toListItem. presentError
 * pairs an error model with the segment's call-advisor panel, and presentSegmentInfo and
 * presentEmptyState forward single results. Text comes from Android resources with
 * ContactMenuTitles format ids, and branch name and address pass through AppointmentDisplayHelper
 * with the caller's segment flag. The class keeps no state beyond its injected collaborators.
 */
package net.norvemex.mescomptes.contact.appointments.list.infrastructure

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.Appointment
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.DateHelper
import net.norvemex.mescomptes.contact.ContactMenuTitles
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentViewModel
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.CallAdvisorViewModel
import net.norvemex.mescomptes.contact.common.AppointmentException
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper
import net.norvemex.mescomptes.contact.utils.ContactResourceMapper

class AppointmentListFormatter(
    private val errorPresenter: ErrorProvider,
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
    private val contactResourceProvider: ContactResourceMapper,
    private val transformerFieldForBpfEPrivatePresentation: AppointmentDisplayHelper,
    private val view: AppointmentListView
) {

    /**
     * The location line joins the resolved branch name with the address from resolvePhone,
     * following the same address-or-phone rule as AppointmentDetailPresenter.
     */
    internal fun toListItem(appointment: Appointment, isBpfEPrivateSegment: Boolean) =
        AppointmentCalendarViewModel(
            DateHelper.toDate(appointment.startTime).time,
            DateHelper.toDate(appointment.endTime).time,
            resources.getString(
                ContactMenuTitles.LOCATION_FORMAT,
                transformerFieldForBpfEPrivatePresentation.resolveName(
                    appointment.branch.name,
                    isBpfEPrivateSegment
                ), transformerFieldForBpfEPrivatePresentation.resolveAddress(resolvePhone(appointment), isBpfEPrivateSegment)
            ),
            resources.getString(
                ContactMenuTitles.ADVISOR_NAME_FORMAT,
                appointment.advisor.firstName,
                appointment.advisor.lastName
            ),
            appointment.subject
        )

    /**
     * The phone number and pricing info are resource ids resolved here with getString. The error
     * message is passed on as the mapper returns it, and the call label comes from callLabel. Only
     * the pricing info ignores the segment.
     */
    internal fun toSegmentInfo(segment: ProfileType): CallAdvisorViewModel {
        return CallAdvisorViewModel(
            resources.getString(contactResourceProvider.advisorPhoneNumber(segment)),
            resources.getString(contactResourceProvider.advisorPricingInfo()),
            contactResourceProvider.getAdvisorErrorMessage(segment),
            callLabel(segment)
        )
    }

    /**
     * startTimeFormatted and startTimeFormattedAccessibility use the same date and hour but different format
     * strings; advisorAndMeans lower-cases the appointment title while type keeps it unchanged.
     */
    internal fun toDetailItem(appointment: Appointment, isBpfEPrivateSegment: Boolean) =
        AppointmentViewModel(
            identifier = appointment.id,
            startTimeFormatted = resources.getString(
                ContactMenuTitles.START_DATE_FORMAT,
                dateFormatter.formatLongDate(appointment.startTime.toLocalDate()),
                dateFormatter.formatShortHourFrench(
                    appointment.startTime
                )
            ),
            location = transformerFieldForBpfEPrivatePresentation.resolveName(appointment.branch.name, isBpfEPrivateSegment),
            advisorAndMeans = resources.getString(
                ContactMenuTitles.TITLE_FORMAT, appointment.advisor.firstName,
                appointment.advisor.lastName,
                appointment.title.lowercase()
            ),
            advisorName = resources.getString(
                ContactMenuTitles.ADVISOR_FULL_NAME_FORMAT,
                appointment.advisor.firstName,
                appointment.advisor.lastName
            ),
            type = appointment.title,
            calendarViewModel = toListItem(appointment, isBpfEPrivateSegment),
            startTimeFormattedAccessibility = resources.getString(
                ContactMenuTitles.START_TIME_FORMAT,
                dateFormatter.formatLongDate(appointment.startTime.toLocalDate()),
                dateFormatter.formatShortHourFrench(
                    appointment.startTime
                )
            )
        )

    /**
     * A non-empty branch address takes precedence; only an empty address falls back to the
     * appointment phone.
     */
    private fun resolvePhone(appointment: Appointment) = if (appointment.branch.address.isNotEmpty()) {
        appointment.branch.address
    } else {
        appointment.phone
    }

    /**
     * When the exception names a service, a service-specific error is built; otherwise the generic
     * mapping of the exception is used.
     */
    fun toErrorModel(exception: AppointmentException): ErrorDisplayModel {
        return if (exception.serviceName != null) {
            errorPresenter.serviceError(exception.serviceName)
        } else {
            errorPresenter.toError(exception)
        }
    }

    fun presentSegmentInfo(segment: ProfileType) {
        view.showSegmentPanel(toSegmentInfo(segment))
    }

    /**
     * map keeps the input order. An empty list still reaches showAppointments as an empty list,
     * because presentEmptyState is a separate call the caller has to choose.
     */
    fun presentAppointments(appointmentList: List<Appointment>, isBpfEPrivateSegment: Boolean) {
        val appointments = appointmentList.map {
            toDetailItem(it, isBpfEPrivateSegment)
        }
        // toMutableList gives the view a new list, separate from the mapped one.
        view.showAppointments(appointments.toMutableList())
    }

    /**
     * The segment carried by the exception decides which call-advisor panel is shown beside the
     * error.
     */
    fun presentError(e: AppointmentException) {
        view.showErrorWithSegment(
            toErrorModel(e),
            toSegmentInfo(e.segment)
        )
    }

    fun presentEmptyState() {
        view.showEmptyState()
    }

    /**
     * === compares identity with ProfileType.PRO; every other segment, BPF_E_PRIVATE included,
     * gets the second label.
     */
    private fun callLabel(segment: ProfileType): String {
        return when {
            segment === ProfileType.PRO -> "Appeler pro"
            else -> "Appeler particulier"
        }
    }


}
