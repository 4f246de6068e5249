/*
 * Runs the appointment choice step, in which the user picks an agency, an appointment type, an
 * advisor and a time slot, and hands each result to ChoicePresenter. State is shared through the
 * injected AppointmentCreateData: selectAgency stores the choice and the advisor list,
 * selectAdvisor needs that stored choice and stores the slots, and selectSlot needs both the slots
 * and the advisors. getAdvisorHint replays whatever was already stored, so the screen can be
 * rebuilt at the step the user reached. BnpNetworkException is reported through
 * presenter.showError.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.interactor

import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.core.repository.contact.ContactConstantsRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateData
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.AppointmentChoiceData
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors.AppointmentsAdvisor
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots.AppointmentsAvailableAdvisorBySlot
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoicePresenter
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.MissingAppointmentDataException
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors.AvailableAdvisorsRepository
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors.AvailableAdvisorsResult
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots.AvailableSlotsRepository
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots.AvailableSlotsState
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

class AppointmentChoiceInteractor constructor(
    private val inMemory: AppointmentCreateData,
    private val delegateInteractor: AppointmentsDataInteractor,
    private val appointmentsAvailableAdvisorsRepository: AvailableAdvisorsRepository,
    private val appointmentsAvailableAdvisorSlotsRepository: AvailableSlotsRepository,
    private val constantsRepository: ContactConstantsRepository,
    private val dateFormatter: DateFormatter,
    private val presenter: ChoicePresenter
) {

    companion object {}

    /**
     * With no stored choice, only the agency list is shown; otherwise showAgencies replays the
     * earlier selections.
     */
    fun getAdvisorHint() {
        try {
            val agencies = delegateInteractor.getAppointments().branches
            // An empty branch list is treated as missing data, the same as an unknown agency or
            // type.
            if (agencies.isEmpty()) throw MissingAppointmentDataException
            inMemory.appointmentChoice?.let { showAgencies(agencies, it) } ?: presenter.showAgencies(
                agencies
            )
        } catch (exception: BnpNetworkException) {
            presenter.showError(exception)
        }
    }

    fun selectAgency(agencyCode: String?, typeId: Int) {
        try {
            val agencies = delegateInteractor.getAppointments().branches
            if (agencies.isEmpty()) throw MissingAppointmentDataException
            // A null code and a code matching no branch's codeAgency both end in
            // MissingAppointmentDataException.
            val selectedAgency = agencyCode?.let { code -> agencies.find { it.codeAgency == code } } ?: throw MissingAppointmentDataException
            val type =
                selectedAgency.appointmentTypes?.find { it.id == typeId } ?: throw MissingAppointmentDataException
            // The choice reaches memory only when fetchAdvisors gets a Success result.
            fetchAdvisors(selectedAgency, type)
        } catch (exception: BnpNetworkException) {
            presenter.showError(exception)
        }
    }

    /**
     * Needs an earlier successful selectAgency, which stored selectedAgency and
     * selectedAppointmentType.
     */
    fun selectAdvisor(advisorUid: String?) {
        try {
            val choiceData: AppointmentChoiceData = inMemory.appointmentChoice ?: throw MissingAppointmentDataException
            val advisorId: String = advisorUid ?: throw MissingAppointmentDataException
            val agency = choiceData.selectedAgency ?: throw MissingAppointmentDataException
            val selectedType = choiceData.selectedAppointmentType ?: throw MissingAppointmentDataException
            fetchSlots(agency, selectedType, advisorId)
        } catch (exception: BnpNetworkException) {
            presenter.showError(exception)
        }
    }

    fun selectSlot(date: LocalDate, hour: String) {
        try {
            val availableAdvisorSlots = inMemory.availableSlots
            val slot = availableAdvisorSlots?.find { it.date == date }
                ?: throw MissingAppointmentDataException
            // Each schedule is formatted with formatShortHourWithoutSeconds and compared as text
            // with hour, so hour must come in that same format.
            val availableAdvisorBySlots = slot.slots.filter { dateFormatter.formatShortHourWithoutSeconds(it.schedule) == hour }
            if (availableAdvisorBySlots.isEmpty()) throw MissingAppointmentDataException
            val advisors: ArrayList<AppointmentsAvailableAdvisorBySlot> = arrayListOf()
            // For example, if two slots on the date both format to "09:30", their advisor lists
            // are merged into one candidate list.
            availableAdvisorBySlots.forEach { advisorSlot -> advisors.addAll(advisorSlot.advisors) }
            // One advisor is picked at random, and their uid must also appear in the
            // availableAdvisors list stored by fetchAdvisors.
            val randomAdvisor = advisors.random()
            val appointmentChoice = inMemory.appointmentChoice ?: throw MissingAppointmentDataException
            val selectedAdvisor = inMemory.availableAdvisors?.find { item -> item.uid == randomAdvisor.advisorUid }
                ?: throw MissingAppointmentDataException
            appointmentChoice.selectedAdvisor = selectedAdvisor
            appointmentChoice.selectedDateTime =
                LocalTime.parse(hour, DateTimeFormatter.ofPattern("HH:mm")).atDate(slot.date)
            // Only the stored choice changes here; no request is made before the loader is shown.
            presenter.showLoader()
        } catch (exception: BnpNetworkException) {
            presenter.showError(exception)
        }
    }

    @Throws(BnpNetworkException::class)
    private fun fetchAdvisors(agency: Branch, type: AppointmentType) {
        val result: AvailableAdvisorsResult =
            appointmentsAvailableAdvisorsRepository.loadAvailableAdvisors(agency, type, constantsRepository.fetchConstants())
        if (result is AvailableAdvisorsResult.Success) {
            presenter.showAdvisorsList(result.advisors)
            // A new AppointmentChoiceData replaces any earlier choice object, so the advisor and
            // date set on the old one are no longer reachable.
            inMemory.appointmentChoice = AppointmentChoiceData(agency, type)
            inMemory.availableAdvisors = result.advisors
        } else {
            // Loading shows an empty advisor list; a result that is not Success, Loading or
            // Failure shows nothing.
            if (result == AvailableAdvisorsResult.Loading) {
                presenter.showAdvisorsList(emptyList())
            } else if (result is AvailableAdvisorsResult.Failure) {
                presenter.showError(result.exception)
            }
        }
    }

    private fun fetchSlots(agency: Branch, type: AppointmentType, advisorUid: String) {
        val state: AvailableSlotsState = appointmentsAvailableAdvisorSlotsRepository.fetchAvailableSlots(agency, type, advisorUid)
        if (state is AvailableSlotsState.Success) {
            presenter.showAvailableSlots(state.availableAdvisorSlots)
            // The advisor is looked up by uid in the cached list, so an unknown uid stores null,
            // and nothing is stored when there is no choice.
            inMemory.appointmentChoice?.selectedAdvisor = inMemory.availableAdvisors?.find { it.uid == advisorUid }
            inMemory.availableSlots = state.availableAdvisorSlots
        } else {
            // Idle shows the no-slots state; other non-success states apart from Failure show
            // nothing.
            if (state == AvailableSlotsState.Idle) {
                presenter.showNoSlots()
            } else if (state is AvailableSlotsState.Failure) {
                presenter.showError(state.exception)
            }
        }
    }

    /**
     * Replays the selections one level at a time (agency, then type, then advisor, then slots),
     * and each level is shown only if the one before it was stored.
     */
    private fun showAgencies(agencies: List<Branch>, appointmentChoice: AppointmentChoiceData) {
        appointmentChoice.selectedAgency?.let { selectedAgency ->
            presenter.showSelectedAgency(agencies, selectedAgency)
            if (appointmentChoice.selectedAppointmentType != null) {
                showAdvisors(appointmentChoice, appointmentChoice.selectedAppointmentType!!)
            }
        } ?: presenter.showAgencies(agencies)
    }

    private fun showAdvisors(appointmentChoice: AppointmentChoiceData, type: AppointmentType) {
        // Without cached advisors, only the selected type is shown again.
        inMemory.availableAdvisors?.let { advisors -> presentAdvisors(appointmentChoice, type, advisors) }
            ?: presenter.showAppointmentType(type)

    }

    private fun presentAdvisors(
        appointmentChoice: AppointmentChoiceData,
        type: AppointmentType,
        advisors: List<AppointmentsAdvisor>
    ) {
        // With a stored advisor, the advisor and any cached slots are shown; otherwise the advisor
        // list for the type is offered.
        appointmentChoice.selectedAdvisor?.let { selectedAdvisor ->
            presenter.showSelectedAdvisor(advisors, selectedAdvisor, type)
            if (inMemory.availableSlots != null) {
                presenter.showAvailableSlots(inMemory.availableSlots!!)
            }
        } ?: presenter.showAdvisorsForType(advisors, type)
    }

}
