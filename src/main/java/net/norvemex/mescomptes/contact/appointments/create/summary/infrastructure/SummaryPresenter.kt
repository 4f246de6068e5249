/*
 * Builds the appointment summary screen from the chosen subject and booking choice, and relays
 * loading, error, editor, picker and close commands to SummaryView. Several labels and the icon
 * depend on the session store's isExpired flag. Network errors become display models through the
 * injected ErrorProvider.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.contact.ContactMenuTitles
import net.norvemex.mescomptes.contact.ContactResourceIds
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.AppointmentChoiceData
import net.norvemex.mescomptes.contact.appointments.create.subject.domain.AppointmentSubjectData
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel.AppointmentPrefixViewModel
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel.AppointmentSummaryViewModel
import net.norvemex.mescomptes.contact.common.AppointmentException
import org.threeten.bp.LocalDateTime

class SummaryPresenter(private val errorPresenter: ErrorProvider,
                       private val resources: Resources,
                       private val dateFormatter: DateFormatter,
                       private val view: SummaryView,
                       private val sessionRepository: SessionStore) {

    /**
     * Drops null, empty and whitespace-only entries before joining with single spaces, so ["A",
     * null, "B"] gives "A B".
     */
    private fun List<String?>.joinNonBlank() = this
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")

    private fun List<PhoneCode>.toPhoneCodeItems() = this
            .map { AppointmentPrefixViewModel(resources.getString(ContactMenuTitles.phoneCodeLabel, it.codeValue, it.countryValue), it.codeValue) }

    private fun getIconRes() = if (sessionRepository.isExpired) ContactResourceIds.primaryId else ContactResourceIds.secondaryId

    /**
     * Only an AppointmentException that carries a service name gets a service-specific error.
     * Every other exception, including an AppointmentException with a null serviceName, goes
     * through the generic conversion.
     */
    private fun BnpNetworkException.toErrorModel(): ErrorDisplayModel {
        val error = this
        return if (error is AppointmentException && error.serviceName != null) {
            errorPresenter.serviceError(error.serviceName)
        } else {
            errorPresenter.toError(this)
        }
    }

    private fun getReminderOptions(): List<String> {
        return listOf(
                resources.getString(ContactMenuTitles.reminderOptionFirst),
                resources.getString(ContactMenuTitles.reminderOptionSecond),
                resources.getString(ContactMenuTitles.reminderOptionThird))
    }

    /**
     * The end time is the start plus duration minutes. For example, 14:30 with 45 gives 15:15, and
     * 23:30 with 60 rolls over to 00:30.
     */
    private fun formatDateRange(date: LocalDateTime, duration: Int): String {
        val dateBegin = dateFormatter.formatShortHourFrench(date)
        val dureeFin = date.plusMinutes(duration.toLong())
        val dateEnd = dateFormatter.formatShortHourFrench(dureeFin)
        return resources.getString(ContactMenuTitles.timeRange, dateBegin, dateEnd)
    }

    /**
     * Only the two exact label keys are matched, so any other type id falls into the webcam label.
     * Agency name and address are used only in the agency case.
     */
    private fun getMeetingTypeLabel(meetingTypeId: String, selectedAgency: Branch): String {
        return when (meetingTypeId) {
            "app.rdv.label.rendez.vous.agence" -> resources.getString(
                    if (sessionRepository.isExpired) ContactMenuTitles.agencyMeetingPrimary else ContactMenuTitles.agencyMeetingSecondary,
                    selectedAgency.name, selectedAgency.address)
            "app.rdv.label.rendez.vous.tel" -> resources.getString(
                    if (sessionRepository.isExpired) ContactMenuTitles.phoneMeetingPrimary else ContactMenuTitles.phoneMeetingSecondary)
            else -> resources.getString(
                    if (sessionRepository.isExpired) ContactMenuTitles.webcamMeetingPrimary else ContactMenuTitles.webcamMeetingSecondary)
        }
    }

    /**
     * Lowercases only a leading uppercase character and keeps the rest, so "Account opening"
     * becomes "account opening". An empty string is returned unchanged.
     */
    private fun String.lowercaseFirstChar() = if (this.isNotEmpty()) this[0].let {
        if (it.isUpperCase())
            it.toString().lowercase()
        else
            it.toString()
    } + this.substring(1) else this

    /**
     * Requires selectedDateTime, selectedAppointmentType, selectedAdvisor and selectedAgency to be
     * set. If any of them is null, a !! throws before the view is touched.
     */
    fun presentSummary(subjectData: AppointmentSubjectData,
                       choiceData: AppointmentChoiceData,
                       mail: String, phone: String, phoneCodes: List<PhoneCode>, duration: Int) {

        val date = dateFormatter.formatCompleteWithYear(choiceData.selectedDateTime!!.toLocalDate()).capitalizeFirstLetter()
        val timeRange = formatDateRange(choiceData.selectedDateTime!!, duration)
        val reason = resources.getString(ContactMenuTitles.reasonLabel, subjectData.reason.transformedLib.lowercaseFirstChar())
        val type = choiceData.selectedAppointmentType!!
        val appointer = choiceData.selectedAdvisor!!
        val typeAndAppointer = resources.getString(ContactMenuTitles.typeAndAdvisor, type.name, listOf(appointer.firstName, appointer.lastName).joinNonBlank())
        val meetingSubtitle = getMeetingTypeLabel(type.lib, choiceData.selectedAgency!!)
        val reminder = getReminderOptions()
        // The default prefix is fixed to code 33 and does not depend on phoneCodes.
        val prefixSelectorDefaultValue = AppointmentPrefixViewModel(resources.getString(ContactMenuTitles.phoneCodeLabel, "33", "France"), "33")
        val prefixSelectorItems = phoneCodes.toPhoneCodeItems()

        view.showSummary(AppointmentSummaryViewModel(date, timeRange, reason,
                typeAndAppointer, meetingSubtitle, reminder, mail, prefixSelectorDefaultValue, prefixSelectorItems, phone), getIconRes())
    }

    fun showLoading() {
        view.showLoading()
    }

    fun onError(exception: BnpNetworkException) {
        view.showError(exception.toErrorModel())
    }

    fun showPhoneEditor() {
        view.showPhoneEditor()
    }

    fun showEmailEditor() {
        view.showEmailEditor()
    }

    fun showSavedConfirmation() {
        view.showSavedConfirmation()
    }

    fun showReminderPicker() {
        view.showReminderPicker()
    }

    fun showDatePicker() {
        view.showDatePicker()
    }

    fun closeScreen() {
        view.closeScreen()
    }

}
