/*
 * Drives the summary step of appointment creation. loadSummary fetches the appointments, finds the
 * chosen type's duration, hands everything to the presenter and stores the default phone data. The
 * validate methods decide which presenter view to show after email or phone input.
 * createAppointment sends the request through the repository and reports failures and network
 * errors to the presenter. Call loadSummary first, since the phone handling reads the defaults it
 * stores.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.interactor

import fr.lorveto.core.entity.contact.AppointmentData
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.regex.Pattern
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateData
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.MissingAppointmentDataException
import net.norvemex.mescomptes.contact.appointments.create.summary.domain.AppointmentSummaryData
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryPresenter
import net.norvemex.mescomptes.contact.appointments.create.summary.repository.AppointmentCreateResult
import net.norvemex.mescomptes.contact.appointments.create.summary.repository.CreateAppointmentRepository

class AppointmentSummaryInteractor(
    val createAppointmentRepository: CreateAppointmentRepository,
    val inMemory: AppointmentCreateData,
    val delegateInteractor: AppointmentsDataInteractor,
    val phoneNumberInteractor: PhoneNumberInteractor,
    val presenter: SummaryPresenter
) {
    private val emailPattern: Pattern =
        Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

    /**
     * A missing subject or choice throws MissingAppointmentDataException, and the phone number
     * passes through resolvePhoneNumber before it is sent.
     */
    fun createAppointment(email: String, phoneCode: String, phoneNumber: String, selectedReminder: Int) {
        try {
            val subject = inMemory.subject ?: throw MissingAppointmentDataException
            val appointment = inMemory.appointmentChoice ?: throw MissingAppointmentDataException
            val result =
                createAppointmentRepository.createAppointment(
                    subject,
                    appointment,
                    email,
                    phoneCode,
                    resolvePhoneNumber(phoneCode, phoneNumber),
                    selectedReminder
                )
            // An Empty result clears the cached appointments, shows loading and records the chosen
            // reminder on the summary data. A result that is neither Empty nor Failure triggers
            // nothing.
            if (result == AppointmentCreateResult.Empty) {
                delegateInteractor.clearAppointments()
                presenter.showLoading()
                inMemory.appointmentSummaryData.selectedReminderType = selectedReminder
            } else if (result is AppointmentCreateResult.Failure) {
                presenter.onError(result.exception)
            }
        } catch (e: BnpNetworkException) {
            presenter.onError(e)
        }
    }

    // An unchanged default phone is sent as an empty number
    private fun resolvePhoneNumber(
        phoneCode: String,
        phoneNumber: String
    ) = if (!(inMemory.appointmentSummaryData.defaultPrefix == phoneCode &&
                inMemory.appointmentSummaryData.defaultPhone == phoneNumber)) {
        // Example: with stored defaults "33" and "0601", input ("33", "0601") gives "", while
        // ("33", "0602") is sent as is.
        phoneNumber
    } else ""

    private fun validatePhoneCode(phoneCode: String) {
        // Any code that isFrenchCode rejects reopens the phone editor; otherwise the reminder
        // picker is shown.
        if (!phoneNumberInteractor.isFrenchCode(phoneCode)) {
            presenter.showPhoneEditor()
        } else {
            presenter.showReminderPicker()
        }
    }

    private fun validatePhoneNumber(phoneCode: String, phoneNumber: String) {
        when {
            // Order matters: a leading 0 with a non-French code shows the saved confirmation
            // before the validity check, so code "44" with "0712" never reaches
            // isValidPhoneNumber.
            !phoneNumberInteractor.isFrenchCode(phoneCode) && phoneNumber.startsWith("0") -> presenter.showSavedConfirmation()
            // Only a number that isValidPhoneNumber accepts closes the screen.
            phoneNumberInteractor.isValidPhoneNumber(phoneCode, phoneNumber) -> presenter.closeScreen()
            else -> presenter.showSavedConfirmation()
        }
    }

    fun loadSummary() {
        try {
            val appointmentData: AppointmentData = delegateInteractor.getAppointments()
            val duration = appointmentData.appointmentDurations
                .firstOrNull { it.code == inMemory.appointmentChoice?.selectedAppointmentType?.durationCode }
            // The duration is the entry whose code equals the selected type's durationCode. No
            // match, or no choice yet, throws MissingAppointmentDataException.
            val appointmentDuration = duration?.duration ?: throw MissingAppointmentDataException
            val subject = inMemory.subject ?: throw MissingAppointmentDataException
            val appointmentChoice = inMemory.appointmentChoice ?: throw MissingAppointmentDataException
            presenter.presentSummary(
                subject,
                appointmentChoice,
                appointmentData.mail,
                appointmentData.phone,
                phoneNumberInteractor.phoneCodes,
                appointmentDuration
            )
            // Stored after presenting: the fetched phone, the fixed prefix "33" and the duration
            // become the defaults that resolvePhoneNumber and validatePhone compare input against.
            inMemory.appointmentSummaryData = AppointmentSummaryData(appointmentData.phone, "33", appointmentDuration)
        } catch (e: BnpNetworkException) {
            presenter.onError(e)
        }
    }

    fun validateEmail(email: String) {
        // A match moves on to the date picker; anything else reopens the email editor.
        if (emailPattern.matcher(email).matches()) {
            presenter.showDatePicker()
        } else {
            presenter.showEmailEditor()
        }
    }

    fun validatePhone(phoneCode: String, phoneNumber: String) {
        // Runs on every call, so the editor or reminder picker is shown before the
        // close-or-confirm decision below.
        validatePhoneCode(phoneCode)
        if (inMemory.appointmentSummaryData.defaultPrefix == phoneCode &&
            inMemory.appointmentSummaryData.defaultPhone == phoneNumber
        ) {
            // An unchanged default phone closes the screen without number validation.
            presenter.closeScreen()
        } else {
            validatePhoneNumber(phoneCode, phoneNumber)
        }
    }

    companion object
}
