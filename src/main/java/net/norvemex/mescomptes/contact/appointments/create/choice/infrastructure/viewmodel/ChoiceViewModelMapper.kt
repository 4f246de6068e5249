/*
 * Converts branches, advisors, appointment types and slot days into the view models ChoiceView
 * shows, taking labels from Android resources and dates and hours from DateFormatter. The list
 * methods send each element through the matching single-item method, so both paths give the same
 * result. Online agencies get their own dropdown texts, advisor names skip blank parts, and slot
 * days are filtered and their hours deduplicated before display.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel

import android.content.res.Resources
import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import net.norvemex.mescomptes.contact.ContactMenuTitles
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors.AppointmentsAdvisor
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots.AppointmentsAvailableAdvisorSlots
import org.threeten.bp.LocalDate

class ChoiceViewModelMapper(val resources: Resources, val dateFormatter: DateFormatter) {

    fun toAgencyViewModels(agencies: List<Branch>): List<AgencyViewModel> =
            agencies.map { toAgencyViewModel(it) }

    fun toAgencyViewModel(agency: Branch): AgencyViewModel {
        // By default the dropdown title is the appointmentAgency template filled with the name and
        // the subtitle is the address; a null list of appointment types becomes an empty list.
        var agencyViewModel = AgencyViewModel(agency.codeAgency, agency.name, resources.getString(ContactMenuTitles.appointmentAgency, agency.name), agency.address,
                agency.default, toAppointmentTypeViewModels(agency.appointmentTypes))

        // For online agencies the title becomes the bare name and the subtitle becomes the online
        // label instead of the address.
        if (agency.isOnLineAgency) {
            agencyViewModel = agencyViewModel.copy(
                    dropdownTitle = agency.name,
                    dropdownSubTitle = resources.getString(ContactMenuTitles.appointmentOnline)
            )
        }
        return agencyViewModel
    }

    fun toAdvisorViewModels(advisors: List<AppointmentsAdvisor>): List<AppointmentAdvisorViewModel> =
            advisors.map { toAdvisorViewModel(it) }

    /**
     * The name joins first and last name, and the dropdown title also appends the role; for
     * example, firstName "Ana", a null lastName and role "R" give name "Ana" and title "Ana R".
     */
    fun toAdvisorViewModel(advisor: AppointmentsAdvisor): AppointmentAdvisorViewModel =
            AppointmentAdvisorViewModel(advisor.uid, listOf(advisor.firstName, advisor.lastName).joinNonBlank(),
                    listOf(advisor.firstName, advisor.lastName, advisor.role).joinNonBlank(), advisor.isDefault)

    fun toSlotViewModels(availableAdvisorSlots: List<AppointmentsAvailableAdvisorSlots>): List<AppointmentAdvisorSlotViewModel> =
            availableAdvisorSlots.filter { it.slots.isNotEmpty() }.map {
                AppointmentAdvisorSlotViewModel(formatDate(it.date), it.date, it.slots.map { dateFormatter.formatShortHourWithoutSeconds(it.schedule) }.distinct())
            }

    /**
     * Today's date shows the localized "today" label; any other date is formatted with its day and
     * month name and its first letter upper-cased.
     */
    private fun formatDate(date: LocalDate): String = if (date.isToday()) {
        resources.getString(ContactMenuTitles.today)
    } else {
        dateFormatter.formatDayMonthNameCapitalized(date).capitalizeFirstLetter()
    }

    /**
     * LocalDate.now() uses the system default clock and time zone, so the "today" label follows
     * the device date at the moment of mapping.
     */
    private fun LocalDate.isToday(): Boolean = this.isEqual(LocalDate.now())

    fun toAppointmentTypeViewModel(appointmentType: AppointmentType): AppointmentTypeViewModel =
            AppointmentTypeViewModel(appointmentType.id, appointmentType.name)

    private fun toAppointmentTypeViewModels(appointmentTypes: List<AppointmentType>?): List<AppointmentTypeViewModel> =
            appointmentTypes?.map { toAppointmentTypeViewModel(it) } ?: emptyList()

    /**
     * Null, empty and whitespace-only parts are dropped before joining with single spaces, so
     * missing parts leave no double or trailing spaces, and all-blank input gives an empty string.
     */
    private fun List<String?>.joinNonBlank(): String {
        return filter { !it.isNullOrBlank() }.joinToString(" ")
    }

    companion object

}
