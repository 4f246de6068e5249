package net.norvemex.mescomptes.contact.appointments.create.controllers

import android.view.View
import fr.lorveto.core.entity.contact.AppointmentReason
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateView
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateViewModel
import org.threeten.bp.LocalDate

/**
 * Runs the appointment form for AppointmentCreateActivity: each screen event the presenter sends is
 * passed to every field controller (in form order), and each controller acts on the events of its
 * own views. Declared nowhere: written from the activity's calls and the controllers' overrides;
 * which field event answers which screen event follows what AppointmentCreatePresenter2 means by it
 * (e.g. dismiss/navigateToSummary after a valid/invalid phone, showNextStep/showNoSlotsMessage after
 * a valid/invalid mail, close before the single-advisor slots, navigateToConfirmation once the
 * availability lookup is over).
 */
class AppointmentWorkflowController private constructor(
    private val formView: View,
    private val controllers: List<AppointmentBaseController>
) {

    private fun each(event: (AppointmentBaseController) -> Unit) = controllers.forEach(event)

    fun hideBranchField() {
        formView.findViewById<View>(R.id.appointmentBranchTitleTextView).visibility = View.GONE
        formView.findViewById<View>(R.id.appointmentBranchRadioGroup).visibility = View.GONE
    }

    fun showPhone(phone: String) = each { it.setPhoneText(phone) }

    fun showMail(mail: String) = each { it.setMailText(mail) }

    fun showReasons(reasons: List<AppointmentReason>) = each { it.showReasons(reasons) }

    fun showChoiceOptions(createViewModel: AppointmentCreateViewModel) = each { it.showBranches(createViewModel) }

    fun showAvailableAdvisors(types: List<AppointmentCreateTypeViewModel>) = each { it.showTypes(types) }

    fun showStep(step: Int) = each { it.showTypeStep(step) }

    fun showEmptyState() = each { it.selectSingleType() }

    /**
     * The chosen type (and the advisor the screen was opened for, if any) sets up the date picker.
     */
    fun selectCreateType(type: AppointmentCreateTypeViewModel, agentId: String?) = each { it.showDatePicker(type, agentId) }

    fun showAppointmentDateTime(date: LocalDate, minDate: Long, maxDate: Long, dateLabel: String) =
        each { it.setDateRange(date, minDate, maxDate, dateLabel) }

    fun showReadableDate(readableDate: String) = each { it.showDate(readableDate) }

    // A branch with several types or none: the date waits for a type again
    fun showSubmitButton() = each { it.clearDate() }

    // No advisor has a slot on the picked date
    fun showDatePicker() = each { it.showNoAdvisorWarning() }

    fun hideDatePicker() = each { it.hideNoAdvisorWarning() }

    fun hideLoader() = each { it.hideLoader() }

    fun navigateToConfirmation() = each { it.hideLoader() }

    // A date fewer than 4 days ahead: no reminder can be chosen
    fun showLoader() = each { it.hideRecallOptions() }

    fun showChoiceScreen() = each { it.showRecallOptions() }

    fun showChoices(advisorName: String, availabilities: List<AppointmentAvailabilityViewModel>, isMyAdvisorAvailable: Boolean) =
        each { it.showMyAdvisor(advisorName, availabilities, isMyAdvisorAvailable) }

    fun showSlotsByDate(availabilities: List<AppointmentAvailabilityViewModel>, isMyAdvisorAvailable: Boolean) =
        each { it.showOtherAdvisors(availabilities, isMyAdvisorAvailable) }

    fun close() = each { it.resetToMyAdvisor() }

    fun goBack() = each { it.hideAdvisorChoice() }

    fun showAvailableSlots(availabilities: List<AppointmentAvailabilityViewModel>, advisorType: Int) =
        each { it.showTimeSlots(availabilities, advisorType) }

    fun showReadableTime(readableTime: String) = each { it.showTime(readableTime) }

    fun clearSelection() = each { it.clearTime() }

    fun showPreviousStep() = each { it.clearAdvisors() }

    fun showAdvisors(advisors: List<AppointmentAvailabilityAdvisorViewModel>) = each { it.showAdvisors(advisors) }

    fun dismiss() = each { it.hidePhoneWarning() }

    fun navigateToSummary() = each { it.showPhoneWarning() }

    fun showNextStep() = each { it.hideMailWarning() }

    fun showNoSlotsMessage() = each { it.showMailWarning() }

    fun setSubmitEnabled(isEnabled: Boolean) = each { it.setSubmitEnabled(isEnabled) }

    /**
     * Collects the form's controllers in form order; build() hands each one the presenter and binds
     * it to the form view.
     */
    class Builder private constructor(
        private val presenter: AppointmentCreatePresenter,
        private val formView: View
    ) {
        private val controllers = mutableListOf<AppointmentBaseController>()

        private fun with(controller: AppointmentBaseController) = apply { controllers += controller }

        fun withType(controller: TypeController) = with(controller)
        fun withSubject(controller: SubjectController) = with(controller)
        fun withComment(controller: CommentController) = with(controller)
        fun withDate(controller: DateController) = with(controller)
        fun withAdvisorType(controller: AdvisorTypeController) = with(controller)
        fun withTime(controller: TimeController) = with(controller)
        fun withAdvisorChoice(controller: AdvisorChoiceController) = with(controller)
        fun withPhone(controller: PhoneController) = with(controller)
        fun withMail(controller: MailController) = with(controller)
        fun withRecall(controller: RecallController) = with(controller)
        fun withValidation(controller: ValidationController) = with(controller)

        fun build(): AppointmentWorkflowController {
            controllers.forEach {
                it.setPresenter(presenter)
                it.bind(formView)
            }
            return AppointmentWorkflowController(formView, controllers.toList())
        }

        companion object {
            /**
             * The screen is the presenter's view; the controllers only talk to the presenter.
             */
            @JvmStatic
            @Suppress("UNUSED_PARAMETER")
            fun beginWith(view: AppointmentCreateView, presenter: AppointmentCreatePresenter, formView: View, branchController: BranchController) =
                Builder(presenter, formView).with(branchController)
        }
    }
}
