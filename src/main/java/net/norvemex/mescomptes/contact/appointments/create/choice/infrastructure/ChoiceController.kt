package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure

import net.norvemex.mescomptes.contact.appointments.create.choice.interactor.AppointmentChoiceInteractor
import org.threeten.bp.LocalDate

/**
 * Forwards screen events to the interactor and holds no state of its own.
 */
class ChoiceController(val interactor: AppointmentChoiceInteractor) {

    fun selectAgency(agencyCode: String?) {
        interactor.selectAdvisor(agencyCode)
    }

    fun onContinue() {
        interactor.onContinue()
    }

    fun selectAdvisor(advisor: String?, key: Int) {
        interactor.selectAgency(advisor, key)
    }

    /**
     * The hour is passed as the display string chosen from a slot's hours list.
     */
    fun selectSlot(date: LocalDate, hour : String) {
        interactor.selectSlot(date, hour)
    }

}
