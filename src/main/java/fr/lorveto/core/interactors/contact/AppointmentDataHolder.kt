/*
 * Holds one mutable AppointmentForm that is filled field by field through setters, each of which
 * writes a single form property. createAppointment in CreateAppointmentInteractor accepts such a
 * form and rejects it if required fields are still null. Most setters are internal to the module.
 * The comment, date, time, type, sub-type, slot index and the mail and SMS recall flags can be set
 * from outside. Several setter names differ from the field they write, so check the target
 * property before changing one.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.AppointmentForm
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class AppointmentDataHolder {

    /**
     * This is a public var, so the whole form can be replaced, and every setter then writes into
     * whichever instance is current.
     */
    var appointmentData = AppointmentForm()

    fun resetAppointmentData() {
        // Only clearSchedule is called and the same form object is kept, so fields it does not
        // reset keep their values.
        appointmentData.clearSchedule()
    }

    internal fun setTypeLib(typeLib: String) {
        appointmentData.typeLib = typeLib
    }

    internal fun setAdvisorUid(advisorUid: String) {
        appointmentData.advisorUid = advisorUid
    }

    fun setComment(comment: String) {
        appointmentData.comment = comment
    }

    fun setDate(date: LocalDate) {
        appointmentData.date = date
    }

    internal fun setDuration(duration: String) {
        appointmentData.duration = duration
    }

    internal fun setEmail(email: String) {
        appointmentData.email = email
    }

    internal fun setOnlineAgencyBranchCode(onlineAgencyBranchCode: String) {
        appointmentData.onlineAgencyBranchCode = onlineAgencyBranchCode
    }

    internal fun setPhone(phone: String) {
        appointmentData.phone = phone
    }

    internal fun setReadableAdvisor(readableAdvisor: String) {
        appointmentData.readableAdvisor = readableAdvisor
    }

    internal fun setReadableAdvisorFirstName(readableAdvisorFirstName: String) {
        appointmentData.readableAdvisorFirstName = readableAdvisorFirstName
    }

    internal fun setReadableAdvisorLastName(readableAdvisorLastName: String) {
        appointmentData.readableAdvisorLastName = readableAdvisorLastName
    }

    internal fun setReadableAdvisorType(readableAdvisorType: String) {
        appointmentData.readableAdvisorType = readableAdvisorType
    }

    internal fun setReadableBranch(readableBranch: String) {
        appointmentData.readableBranch = readableBranch
    }

    internal fun setReadableBranchAddress(readableBranchAddress: String) {
        appointmentData.readableBranchAddress = readableBranchAddress
    }

    internal fun setReadableSubject(readableSubject: String) {
        appointmentData.readableSubject = readableSubject
    }

    internal fun setReadableType(readableType: String) {
        appointmentData.readableType = readableType
    }

    internal fun setReason(reason: String) {
        appointmentData.reason = reason
    }

    internal fun setReminderEnabled(enabled: Boolean) {
        // Writes recall, one of the three flags buildAppointment requires, alongside recallMail
        // and recallSms below.
        appointmentData.recall = enabled
    }

    fun setNotificationEnabled(enabled: Boolean){
        appointmentData.recallMail = enabled
    }

    internal fun setRecallRadioButtonText(recallRadioButtonText: String) {
        appointmentData.recallRadioButtonText = recallRadioButtonText
    }

    fun setRecallEnabled(enabled: Boolean) {
        appointmentData.recallSms = enabled
    }

    fun setType(type: String) {
        // The type string goes into sendableDate, which buildAppointment treats as required.
        appointmentData.sendableDate = type
    }

    fun setSubType(type: String) {
        // The sub-type goes into sendableTime, which is also required by buildAppointment.
        appointmentData.sendableTime = type
    }

    fun setTime(time: LocalDateTime) {
        appointmentData.time = time
    }

    fun setSlotIndex(index: Int) {
        // The form's type field receives the index as text, so slot 2 becomes "2".
        // buildAppointment requires this value.
        appointmentData.type = index.toString()
    }
}
