package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure

import net.norvemex.mescomptes.contact.appointments.create.choice.interactor.AppointmentChoiceInteractor
import org.threeten.bp.LocalDate

/**
 * Forwards screen events to the interactor and holds no state of its own.
 */
class ChoiceController(val interactor: AppointmentChoiceInteractor) {

    /**
     * Shows the agencies, restoring the stored choice when the user comes back to this step.
     */
    fun loadAgencies() {
        interactor.getAdvisorHint()
    }

    /**
     * An agency and one of its appointment types: loads that agency's advisors for the type.
     */
    fun selectAgency(agencyCode: String?, typeId: Int) {
        interactor.selectAgency(agencyCode, typeId)
    }

    /**
     * An advisor of the selected agency: loads the advisor's free slots.
     */
    fun selectAdvisor(advisorUid: String?) {
        interactor.selectAdvisor(advisorUid)
    }

    /**
     * The hour is passed as the display string chosen from a slot's hours list.
     */
    fun selectSlot(date: LocalDate, hour : String) {
        interactor.selectSlot(date, hour)
    }

}
