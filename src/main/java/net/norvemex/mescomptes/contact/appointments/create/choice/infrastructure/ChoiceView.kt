/*
 * This is the contract the presenter drives to render the appointment choice step: agency and
 * advisor lists with their hints, the selected items, free slots, and the loader, retry, no-slot
 * and error states. Implementations receive only view models and ready-made strings, plus an Int
 * icon id and an expiry flag.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AgencyViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorSlotViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentTypeViewModel

interface ChoiceView {

    fun showAgencies(agencies: List<AgencyViewModel>, hint: String, categoryIcon: Int)

    fun showError(error: ErrorDisplayModel)

    fun showSelectedAdvisor(advisors: List<AppointmentAdvisorViewModel>, selectedAdvisor: AppointmentAdvisorViewModel, selectedAppointmentType: AppointmentTypeViewModel, getAdvisorHint: String)

    fun showSelectedAgency(agencies: List<AgencyViewModel>, selectedAgency: AgencyViewModel, hint: String, categoryIcon: Int)

    /**
     * When called from ChoicePresenter, map holds only days with at least one slot, each with
     * distinct hour strings.
     */
    fun showAvailableSlots(map: List<AppointmentAdvisorSlotViewModel>, isExpired: Boolean)

    fun showRetry()

    fun showAppointmentType(transform: AppointmentTypeViewModel)

    fun showLoader()

    fun showNoSlots()

    fun showAdvisors(advisors: List<AppointmentAdvisorViewModel>, selectedAppointmentType: AppointmentTypeViewModel, getAdvisorHint: String)

    fun showAdvisorsList(map: List<AppointmentAdvisorViewModel>, hint: String)
}
