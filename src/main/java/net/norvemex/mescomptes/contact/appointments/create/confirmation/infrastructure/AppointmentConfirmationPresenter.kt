/*
 * Turns the subject, choice and summary selections into a confirmation view model and hands it to
 * the view. present builds a localized summary sentence, an agency label, an advisors label and a
 * calendar time window, then calls showConfirmation once. onCloseClicked only forwards to dismiss.
 * The selected date-time, appointment type, advisor and agency must all be set before present
 * runs, because the !! operators throw on null.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure

import android.content.res.Resources
import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.contact.ContactMenuTitles
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.AppointmentChoiceData
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.viewmodel.AppointmentConfirmationCalendarViewModel
import net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure.viewmodel.AppointmentConfirmationViewModel
import net.norvemex.mescomptes.contact.appointments.create.subject.domain.AppointmentSubjectData
import net.norvemex.mescomptes.contact.appointments.create.summary.domain.AppointmentSummaryData
import java.util.Locale

class AppointmentConfirmationPresenter(private val dateFormatter: DateFormatter, private val resources: Resources, private val view: ConfirmationView, private val sessionRepository:SessionStore) {
    
    /**
     * Drops null, empty and whitespace-only parts, then joins the rest with single spaces, e.g.
     * [first, null, " ", last] gives "first last".
     */
    private fun List<String?>.joinNonBlank() = filterNot { it.isNullOrBlank() }.joinToString(" ")
    
    /**
     * For the agency appointment-type key the branch address is shown, and for any other type the
     * type's name.
     */
    private fun Branch.agencyOrTypeLabel(appointmentType: AppointmentType) = if(appointmentType.lib == "app.rdv.label.rendez.vous.agence")
            address
        else
            appointmentType.name

    /**
     * Only reminder types 1 and 2 have a label, and any other value puts an empty string into the
     * summary.
     */
    private fun reminderLabel(reminderType: Int) =
        when(reminderType) {
            1-> resources.getString(ContactMenuTitles.reminderTypeOneLabel)
            2 -> resources.getString(ContactMenuTitles.reminderTypeTwoLabel)
            else -> ""
        }




    /**
     * Lowercases only the first character, and only when it is uppercase, e.g. "Phone meeting"
     * becomes "phone meeting". Empty strings come back unchanged.
     */
    private fun String.decapitalize() = if(isNotEmpty()) {
        this.replaceFirstChar {
            if (it.isUpperCase()) it.lowercase(Locale.ROOT) else it.toString()
        }
    } else { this }

    fun present(appointmentSubjectData: AppointmentSubjectData, appointmentChoiceData: AppointmentChoiceData, appointmentSummaryData: AppointmentSummaryData) {
        val selectedDateTime = appointmentChoiceData.selectedDateTime!!

        val type = appointmentChoiceData.selectedAppointmentType!!

        var appointmentTypeName = type.name.decapitalize()

        // In an expired session the type wording "en agence" is rewritten to "en centre" before it
        // enters the summary.
        if (sessionRepository.isExpired) {
            appointmentTypeName = appointmentTypeName.replace("en agence","en centre")
        }

        val fullAdvisorName = with(appointmentChoiceData.selectedAdvisor!!) { listOf(firstName, lastName)}.joinNonBlank()
        val summary = resources.getString(ContactMenuTitles.confirmationSummary, dateFormatter.formatDayMonthNameCapitalized(selectedDateTime.toLocalDate()), dateFormatter.formatShortHourFrench(selectedDateTime), appointmentTypeName, fullAdvisorName, reminderLabel(appointmentSummaryData.selectedReminderType))
        
        val agencyLabel = with(appointmentChoiceData.selectedAgency!!) {
            resources.getString(ContactMenuTitles.agencyAppointmentMessage, name, agencyOrTypeLabel(type))
        }
        
        val beginTimeMillis = DateHelper.toDate(selectedDateTime).time
        // The end time is the start plus appointmentDuration minutes, e.g. a 10:00 start with
        // duration 30 ends at 10:30. Both ends are epoch milliseconds.
        val endTimeMillis = DateHelper.toDate(selectedDateTime.plusMinutes(appointmentSummaryData.appointmentDuration.toLong())).time
        val advisorsLabel = resources.getString(ContactMenuTitles.advisorsMessage, fullAdvisorName)
        val title = appointmentSubjectData.reason.transformedLib
        
        val confirmationViewModel = AppointmentConfirmationViewModel(summary, AppointmentConfirmationCalendarViewModel(beginTimeMillis, endTimeMillis, agencyLabel, advisorsLabel, title))
        view.showConfirmation(confirmationViewModel)
    }
    
    fun onCloseClicked() = view.dismiss()
}
