/*
 * Forwards summary-screen actions one to one to AppointmentSummaryInteractor. Confirming loads the
 * summary, and saving creates the appointment with the entered contact details and reminder type.
 * Each email or phone edit is sent for validation.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure

import net.norvemex.mescomptes.contact.appointments.create.summary.interactor.AppointmentSummaryInteractor

class SummaryController(val interactor: AppointmentSummaryInteractor) {

    fun saveContact(email: String, phoneCode: String, phoneNumber: String, selectedReminderType: Int) {
        interactor.createAppointment(email, phoneCode, phoneNumber, selectedReminderType)
    }

    fun confirm() {
        interactor.loadSummary()
    }

    fun updateEmail(email: String) {
        interactor.validateEmail(email)
    }

    fun updatePhone(phoneCode: String, phoneNumber: String) {
        interactor.validatePhone(phoneCode, phoneNumber)
    }

}
