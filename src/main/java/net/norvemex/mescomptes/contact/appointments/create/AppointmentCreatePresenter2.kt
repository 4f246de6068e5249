/*
 * Runs a multi-step appointment booking screen. Each user action writes into the shared
 * AppointmentDataHolder `session`, recomputes whether submit is allowed from that holder, and
 * tells AppointmentCreateView what to show next. load() fetches the interactor's appointment data
 * and fills the first page with branch and date-picker view models. saveAppointment turns a picked
 * calendar day into an availability request, converts morning and afternoon slots into view
 * models, and routes by advisor counts to one of several view states. Failures go through
 * ErrorProvider to the view, several paths clear the holder through resetBooking, and the
 * SessionStore segment decides how AppointmentDisplayHelper reshapes branch names, addresses, type
 * order and advisor ids.
 */
package net.norvemex.mescomptes.contact.appointments.create

import android.content.res.Resources
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.android.common.helpers.isAnEmail
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.AdvisorAvailability
import fr.lorveto.core.entity.contact.AdvisorAvailabilityConfiguration
import fr.lorveto.core.entity.contact.AdvisorComplete
import fr.lorveto.core.entity.contact.AdvisorSlot
import fr.lorveto.core.entity.contact.AppointmentData
import fr.lorveto.core.entity.contact.AppointmentReason
import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.core.interactors.contact.AdvisorUnavailableException
import fr.lorveto.core.interactors.contact.AppointmentDataHolder
import fr.lorveto.core.interactors.contact.AppointmentInteractor
import fr.lorveto.core.interactors.contact.ContactFailureException
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateBranchViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateDatePickerInitializerViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryAnalyticsViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.util.Calendar

/**
 * The presenter keeps no fields beyond its constructor values, so every value that must survive
 * between calls lives in `session`.
 */
class AppointmentCreatePresenter2(val interactor: AppointmentInteractor, val errorPresenter: ErrorProvider,
                                  val view: AppointmentCreateView, val dateFormatter: DateFormatter,
                                  val resources: Resources, val session: AppointmentDataHolder,
                                  private val sessionRepository : SessionStore, private val contactResourceProvider: SegmentResourceProvider,
                                  private val transformerFieldForBpfEPrivatePresentation: AppointmentDisplayHelper): AppointmentCreatePresenter {

    /**
     * The advisorType codes are the ones handleBookingResponse passes: 0 for a single advisor of
     * mine, 1 for several of mine, and 2 when only other advisors exist. selectAdvisor switches on
     * the same codes.
     */
    override fun showAdvisorsAvailabilities(advisorsAvailabilities: List<AppointmentAvailabilityViewModel>, advisorType : Int) {
        // 0 and 1 map to the default-advisor label. Every other type, including 2, gets the
        // other-advisor label.
        val advisorTypeLabel = when (advisorType) {
            0, 1 -> resources.getString(R.string.contact_appointment_create_analytics_default_advisor)
            else -> resources.getString(R.string.contact_appointment_create_analytics_other_advisor)
        }
        session.setReadableAdvisorType(advisorTypeLabel)
        view.showPreviousStep()
        view.showAvailableSlots(advisorsAvailabilities, advisorType)
        view.clearSelection()
    }

    /**
     * pos is compared against radio button view ids, not a list index. No turns off reminder,
     * notification and recall. SMS turns on reminder and recall. Mail turns on reminder and
     * notification. Any other id turns on the reminder and leaves recall, notification and the
     * stored text as they were.
     */
    override fun showStepTitle(pos: Int, radioButtonText: String) {
        if (pos == R.id.appointmentRecallNoRadioButton) {
            session.setRecallRadioButtonText(resources.getString(R.string.contact_appointment_create_analytics_recall_no))
            session.setReminderEnabled(false)
            session.setNotificationEnabled(false)
            session.setRecallEnabled(false)
        }else{
            session.setReminderEnabled(true)
            if(pos == R.id.appointmentRecallYesSMSRadioButton){
                session.setRecallRadioButtonText(resources.getString(R.string.contact_appointment_create_analytics_recall_sms))
                session.setRecallEnabled(true)
                session.setNotificationEnabled(false)
            }else if(pos == R.id.appointmentRecallYesMailRadioButton){
                session.setRecallRadioButtonText(resources.getString(R.string.contact_appointment_create_analytics_recall_mail))
                session.setRecallEnabled(false)
                session.setNotificationEnabled(true)
            }
        }
        updateSubmitState()
    }

    /**
     * The date is stored before the availability request, so resetBooking in either catch block
     * also clears it. The title is set first and is blanked again on a network error.
     */
    override fun saveAppointment(onlineAgencyBranchCode: String, appointmentType: String, appointmentDuration: String, calendar: Calendar, subType: String?) {
        try {
            val date = toLocalDate(calendar)
            session.setDate(date)
            session.setType(dateFormatter.formatSmallDate(date))
            updateSubmitState()
            view.showTitle(dateFormatter.formatLongDate(date))
            // The interactor is asked for appointment data again here, instead of reading the
            // holder, so that the branch can be found by its code.
            val appointmentData = interactor.getAppointmentsData()
            // The configuration reads the branch picked by the user, falling back to the first
            // branch of the interactor data. An empty branch list throws IndexOutOfBoundsException
            // here, which neither catch block handles.
            val branch = appointmentData.branches.firstOrNull { it.code == onlineAgencyBranchCode } ?: appointmentData.branches[0]
            // advisorUid is null when the branch has no idsConseiller. Otherwise the helper
            // resolves it from those ids, the subType argument and the segment flag.
            val advisorAvailability = interactor.getAdvisorAvailability(date, AdvisorAvailabilityConfiguration(
                onlineAgencyBranchCode, appointmentType, appointmentDuration, date = dateFormatter.formatSmallDate(date),
                businessCapital = branch.fondCommerce, businessCapitalType = branch.typeFondCom,
                advisorUid = branch.idsConseiller?.let { transformerFieldForBpfEPrivatePresentation.resolveAdvisorId(it, subType, isBpfEPrivateSegment() ) },
                codeAgency = branch.codeAgency))
            // isUniqueAdvisor is true only when myAdvisorsNb is exactly 1. It selects the
            // my-advisor wording for every advisor label in these slots. Other advisors always get
            // the generic label.
            val myTimeSlotViewModels = combineTimeSlots(
                advisorAvailability.myAdvisorsAvailabilitiesMorning,
                advisorAvailability.myAdvisorsAvailabilitiesAfternoon,
                advisorAvailability.myAdvisorsNb == 1)
            val otherTimeSlotViewModels = combineTimeSlots(
                advisorAvailability.otherAdvisorsAvailabilitiesMorning,
                advisorAvailability.otherAdvisorsAvailabilitiesAfternoon,
                false)
            // updateRecallOptions runs only when no exception was thrown. It runs after the
            // outcome has been routed, even when that outcome was resetBooking.
            handleBookingOutcome(advisorAvailability, myTimeSlotViewModels, otherTimeSlotViewModels)
            updateRecallOptions(date)
        }catch(advisorUnavailableException: AdvisorUnavailableException){
            resetBooking()
            view.showDatePicker()
        }catch (bnpProException: BnpNetworkException) {
            resetBooking()
            view.showError(errorPresenter.toError(bnpProException))
            view.showTitle("")
        }
    }

    /**
     * Both format strings receive the first name and then the last name as arguments. Only the
     * string resource changes with isUniqueAdvisor.
     */
    private fun advisorLabel(advisor: AdvisorComplete, isUniqueAdvisor: Boolean) : String = resources.getString(
                if(isUniqueAdvisor) R.string.contact_appointment_create_appointment_my_advisor
                else R.string.contact_appointment_detail_advisor_space,
                    advisor.firstName, advisor.lastName)

    /**
     * The slot time is stored raw and, formatted as an hour with seconds, as subType. A type
     * outside 0..2 only stores the time and shows the readable time.
     */
    override fun selectAdvisor(time: AppointmentAvailabilityViewModel, advisorType: Int) {
        session.setTime(time.time)
        session.setSubType(dateFormatter.formatShortHourWithSeconds(time.time))
        updateSubmitState()
        showReadableTime(time.readableTime)
        when (advisorType) {
            0 -> {
                view.showPreviousStep()
                // Type 0 picks the first advisor automatically, so it needs at least one advisor
                // in the slot; an empty list throws here. selectAdvisorChoice then recomputes the
                // submit state once advisorUid is set.
                selectAdvisorChoice(time.advisors[0])
            }
            1 -> view.showAdvisors(time.advisors)
            2 -> view.showAdvisors(time.advisors)
        }
    }

    /**
     * A null advisor list gives an empty list through orEmpty. Each entry keeps the uid and names
     * beside its formatted label.
     */
    private fun toAdvisorViewModels(advisorsAvailable: List<AdvisorComplete>?, isUniqueAdvisor: Boolean): List<AppointmentAvailabilityAdvisorViewModel>
            = advisorsAvailable?.map { AppointmentAvailabilityAdvisorViewModel(it.uid, advisorLabel(it, isUniqueAdvisor), it.firstName, it.lastName) }.orEmpty()

    /**
     * An empty string or anything isAnEmail accepts is stored and moves to the next step. Anything
     * else stores "". Because isFormComplete needs a non-empty email, both the empty input and the
     * rejected input keep submit disabled.
     */
    override fun selectAdvisorType(mail: String) {
        if (mail.isAnEmail() || mail.isEmpty()) {
            session.setEmail(mail)
            view.showNextStep()
        }else{
            session.setEmail("")
            view.showNoSlotsMessage()
        }
        updateSubmitState()
    }

    /**
     * The nullable readable fields fall back to "". The date and time are handed to the formatter
     * as stored, so the summary is only meaningful once both have been set.
     */
    private fun buildSummary(): AppointmentCreateSummaryAnalyticsViewModel {
        return AppointmentCreateSummaryAnalyticsViewModel(
                dateFormatter.formatWeekday(session.appointmentData.date),
                dateFormatter.formatShortHourFrench(session.appointmentData.time),
                session.appointmentData.readableType ?: "",
                session.appointmentData.readableAdvisorType ?: "",
                session.appointmentData.recallRadioButtonText ?: ""
        )
    }

    /**
     * Setting advisorUid is often the last field isFormComplete waits for, so submit may turn on
     * here.
     */
    override fun selectAdvisorChoice(advisor: AppointmentAvailabilityAdvisorViewModel) {
        session.setReadableAdvisor(advisor.name)
        session.setReadableAdvisorFirstName(advisor.firstName)
        session.setReadableAdvisorLastName(advisor.lastName)
        session.setAdvisorUid(advisor.uid)
        updateSubmitState()
    }

    /**
     * Each slot keeps its raw time for selectAdvisor and a French short-hour string for display. A
     * null slot list yields an empty list.
     */
    private fun toTimeSlotViewModels(advisorSlots: List<AdvisorSlot>?, isUniqueAdvisor: Boolean): List<AppointmentAvailabilityViewModel>
            = advisorSlots?.map { AppointmentAvailabilityViewModel(dateFormatter.formatShortHourFrench(it.time),it.time, toAdvisorViewModels(it.availableAdvisors, isUniqueAdvisor)) }.orEmpty()

    /**
     * Morning entries come first and afternoon entries follow, each in their given order. For
     * example, 2 morning and 3 afternoon slots give 5 entries, the first two from the morning.
     * Either list may be null and then adds nothing.
     */
    private fun combineTimeSlots(morning: List<AdvisorSlot>?, afternoon: List<AdvisorSlot>?, isUniqueAdvisor: Boolean): List<AppointmentAvailabilityViewModel>
            = toTimeSlotViewModels(morning, isUniqueAdvisor) + toTimeSlotViewModels(afternoon, isUniqueAdvisor)

    /**
     * The segment flag is passed to the helper for the name, address and type order. Types are
     * sorted only when the branch has a non-null list; a null list ends as no types. fondCommerce,
     * typeFondCom and idsConseiller are copied through unchanged, for use in the availability
     * request.
     */
    private fun toBranchViewModels(branches: List<Branch>, isBpfEPrivateSegment: Boolean): List<AppointmentCreateBranchViewModel> =
        branches.map { branch ->
            AppointmentCreateBranchViewModel(
                code = branch.code,
                name = resources.getString(R.string.contact_appointment_create_appointment_branch_name,
                    transformerFieldForBpfEPrivatePresentation.resolveName(branch.name, isBpfEPrivateSegment)),
                address = transformerFieldForBpfEPrivatePresentation.resolveAddress(branch.address, isBpfEPrivateSegment),
                isDefault = branch.default,
                typeViewModelsList = toAppointmentTypeViewModels(branch.appointmentTypes?.let { transformerFieldForBpfEPrivatePresentation.sortAppointmentTypes(it, isBpfEPrivateSegment) }),
                fondCommerce = branch.fondCommerce,
                typeFondCom = branch.typeFondCom,
                idsConseiller = branch.idsConseiller
            )
        }

    private fun toDatePickerViewModel(appointmentsData: AppointmentData) =
    AppointmentCreateDatePickerInitializerViewModel(appointmentsData.datePickerStartDate,
        appointmentsData.datePickerEndDate)

    /**
     * Calendar months count from zero, while LocalDate expects 1 to 12. For example, MONTH 0 with
     * DAY_OF_MONTH 15 becomes the 15th of January.
     */
    private fun toLocalDate(calendar: Calendar) =
    LocalDate.of(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH])

    /**
     * The display label reuses the advisor_space string, filled with the type name and its
     * duration name instead of advisor names.
     */
    private fun toAppointmentTypeViewModels(appointmentTypes: List<AppointmentType>?): List<AppointmentCreateTypeViewModel>
            = appointmentTypes?.map { AppointmentCreateTypeViewModel(it.name, it.id, it.code, it.typeCode, it.durationCode, it.lib,
        resources.getString(R.string.contact_appointment_detail_advisor_space, it.name, it.durationName)) }.orEmpty()

    private fun toAppointmentsViewModel(appointmentsData: AppointmentData, isBpfEPrivateSegment: Boolean) : AppointmentCreateViewModel  {
        return AppointmentCreateViewModel(
            toBranchViewModels(appointmentsData.branches, isBpfEPrivateSegment),
            toDatePickerViewModel(appointmentsData)
        )
    }

    /**
     * Returns false at the first missing field, so all twelve checks must pass. The three recall
     * values only need to be non-null, so an explicit false from the No button counts as answered.
     * Text fields must be non-empty, which is why the empty values written by selectReason,
     * selectAdvisorType and selectBranch keep submit disabled.
     */
    private fun isFormComplete(): Boolean {

        val appointmentsData = session.appointmentData

        if (appointmentsData.recallMail == null ) {
            return false
        }
        if (appointmentsData.recallSms == null ) {
            return false
        }
        if (appointmentsData.recall == null ) {
            return false
        }
        if (appointmentsData.onlineAgencyBranchCode.isNullOrEmpty() ) {
            return false
        }
        if (appointmentsData.type.isNullOrEmpty() ) {
            return false
        }
        if (appointmentsData.duration.isNullOrEmpty() ) {
            return false
        }
        if (appointmentsData.date == null ) {
            return false
        }
        if (appointmentsData.reason.isNullOrEmpty() ) {
            return false
        }
        if (appointmentsData.email.isNullOrEmpty() ) {
            return false
        }
        if (appointmentsData.phone.isNullOrEmpty() ) {
            return false
        }
        if (appointmentsData.advisorUid.isNullOrEmpty() ) {
            return false
        }
        return appointmentsData.time != null
    }

    /**
     * Network errors are shown on the view. Any other exception leaves this method.
     */
    override fun load() {
        try {
            // Load data
            val isBpfEPrivateSegment = isBpfEPrivateSegment()
            val appointmentsData = interactor.getAppointmentsData()

            // Filling Create Choice page
            if(appointmentsData.isMaxAppointmentsReached){
                val maxAppointmentsOnAdvisorReachedMsg = resources.getString(R.string.contact_appointment_create_agenda_full, appointmentsData.nbMaxAppointments)
                view.showAdvisorName(maxAppointmentsOnAdvisorReachedMsg, contactResourceProvider.getSegmentPhoneLabel(sessionRepository.segment))
            }else{
                view.showWarningMessage(appointmentsData.mail)
                view.showConfirmationMessage(appointmentsData.phone)
                view.showChoiceOptions(toAppointmentsViewModel(appointmentsData, isBpfEPrivateSegment))
                // hideLoader2 is called only for an expired session. Otherwise the loader state is
                // left as it was.
                if (sessionRepository.isExpired) {
                    view.hideLoader2()
                }
                view.showReasons(appointmentsData.reasons)
            }

        } catch (bnpProException: BnpNetworkException) {
            view.showError(errorPresenter.toError(bnpProException))
        }
    }

    private fun handleBookingOutcome(advisorAvailability: AdvisorAvailability, myTimeSlotViewModels: List<AppointmentAvailabilityViewModel>, otherTimeSlotViewModels: List<AppointmentAvailabilityViewModel>) {
        // When no advisor of either kind is available, the result is the same as
        // AdvisorUnavailableException: the holder is cleared and the date picker reopens.
        if(advisorAvailability.areAnyOfMyAdvisorsAvailable || advisorAvailability.areAnyOtherAdvisorsAvailable){
            handleBookingResponse(advisorAvailability, myTimeSlotViewModels, otherTimeSlotViewModels)
        }else{
            resetBooking()
            view.showDatePicker()
        }
    }

    private fun handleBookingResponse(advisorAvailability: AdvisorAvailability, myTimeSlotViewModels: List<AppointmentAvailabilityViewModel>, otherTimeSlotViewModels: List<AppointmentAvailabilityViewModel>) {
        // Routes on the counts. No advisors anywhere resets the holder. Exactly one of mine uses
        // type 0. More than one of mine uses type 1. The final branch covers no advisor of mine
        // with at least one other, for example myAdvisorsNb 0 and otherAdvisorsNb 3, and uses type
        // 2. Each branch ends with navigateToConfirmation unless ContactFailureException is
        // caught.
        if (advisorAvailability.myAdvisorsNb < 1 && advisorAvailability.otherAdvisorsNb <= 0) {
            resetBooking()
            view.navigateToConfirmation()
        } else if (advisorAvailability.myAdvisorsNb == 1) {
            try{
                // findFirstSlot is asked only when other advisors are available or the session is
                // expired. Its advisor is labelled with the my-advisor wording. Otherwise the
                // picker is closed and the advisor's own slots are shown directly as type 0.
                if (advisorAvailability.areAnyOtherAdvisorsAvailable || sessionRepository.isExpired) {
                    val advisor: AdvisorComplete = interactor.findFirstSlot(advisorAvailability)
                    view.showChoices(advisorLabel(advisor, true), myTimeSlotViewModels, advisorAvailability.areAnyOtherAdvisorsAvailable)
                } else {
                    view.close()
                    view.hideDatePicker()
                    showAdvisorsAvailabilities(myTimeSlotViewModels, 0)
                }
                view.navigateToConfirmation()
            }catch (contactFailureException: ContactFailureException){
                view.showError(errorPresenter.toError(contactFailureException))
            }
        } else if (advisorAvailability.myAdvisorsNb > 1) {
            // With several advisors of mine, other advisors' slots are shown when any are
            // available (flag false). Otherwise the user's own slots are shown as type 1.
            if (advisorAvailability.areAnyOtherAdvisorsAvailable) {
                view.showSlotsByDate(otherTimeSlotViewModels, false)
            } else {
                view.hideDatePicker()
                view.close()
                showAdvisorsAvailabilities(myTimeSlotViewModels, 1)
            }
            view.navigateToConfirmation()
        } else {
            // The other advisors' slots are shown twice: once through showSlotsByDate with flag
            // true, and again through showAdvisorsAvailabilities as type 2.
            view.hideDatePicker()
            view.showSlotsByDate(otherTimeSlotViewModels, true)
            showAdvisorsAvailabilities(otherTimeSlotViewModels, 2)
            view.navigateToConfirmation()
        }
    }

    /**
     * Submit is switched off directly instead of through isFormComplete, and the holder is cleared
     * last. Every value set earlier in the flow, such as the date from saveAppointment, must be
     * chosen again afterwards.
     */
    private fun resetBooking() {
        view.hideDatePicker()
        view.goBack()
        view.clearSelection()
        view.setSubmitEnabled(false)
        session.resetAppointmentData()
    }

    private fun updateRecallOptions(date: LocalDate) {
        // Counts whole days from interactor.getNow() to the date; the count is negative for a past
        // date. For example, a date 3 days ahead turns off reminder, notification and recall and
        // shows the loader, while 4 days ahead shows the choice screen.
        val numberOfDays = ChronoUnit.DAYS.between(interactor.getNow(), date)

        if (numberOfDays < 4) {
            session.setReminderEnabled(false)
            session.setNotificationEnabled(false)
            session.setRecallEnabled(false)
            view.showLoader()
        }else{
            view.showChoiceScreen()
        }
    }

    override fun selectSubject(comment: String) {
        session.setComment(comment)
    }

    override fun confirmAppointment() {
        view.showSubjectSelection(buildSummary())
    }

    /**
     * A reason whose order equals DEFAULT_ORDER counts as no choice. Its empty code keeps
     * isFormComplete false.
     */
    override fun selectReason(reason: AppointmentReason) {
        if (reason.order == AppointmentReason.DEFAULT_ORDER) {
            session.setReason("")
            session.setReadableSubject("")
        } else {
            session.setReason(reason.code)
            session.setReadableSubject(reason.transformedLib)
        }
        updateSubmitState()
    }

    override fun selectBranch(phone: String) {
        // Only the length is checked, with no check on the characters. An empty phone is stored
        // but still fails isFormComplete.
        if(phone.isEmpty() || phone.length == 10 ){
            session.setPhone(phone)
            view.dismiss()
        }else{
            session.setPhone("")
            view.navigateToSummary()
        }
        updateSubmitState()
    }

    override fun selectCreateType(viewModel: AppointmentCreateTypeViewModel) {
        // The type's id is stored as the slot index. durationCode fills the duration field that
        // isFormComplete requires.
        session.setSlotIndex(viewModel.id)
        session.setDuration(viewModel.durationCode)
        session.setReadableType(viewModel.name)
        session.setTypeLib(viewModel.lib)
        updateSubmitState()
        view.showSelectedDay(viewModel)
        view.showEmptyState()
    }

    override fun selectDateTime(viewModel: AppointmentCreateBranchViewModel, datePickerViewModel: AppointmentCreateDatePickerInitializerViewModel) {
        // The branch is stored before the type list is examined. The resetBooking calls below then
        // clear it again, as they clear the whole holder.
        session.setOnlineAgencyBranchCode(viewModel.code)
        session.setReadableBranch(viewModel.name)
        session.setReadableBranchAddress(viewModel.address)
        updateSubmitState()

        val typeViewModelsList = viewModel.typeViewModelsList

        // For an expired session the start date moves 3 days later. The shift is written back into
        // the passed view model, so each call with the same object moves it again.
        if (sessionRepository.isExpired) {
            datePickerViewModel.datePickerStartDate = datePickerViewModel.datePickerStartDate.plusDays(3)
        }

        view.showAppointmentDateTime(
            datePickerViewModel.datePickerStartDate,
            datePickerViewModel.datePickerStartDateMillis,
            datePickerViewModel.datePickerEndDateMillis,
            viewModel.code
        )

        // A branch without types jumps to LAST_STEP and resets the holder. Exactly one type stays
        // on FIRST_STEP and shows the empty state, keeping the stored branch. Two or more types
        // show the submit button and also reset the holder.
        if (typeViewModelsList.isEmpty()) {
            view.selectStep(LAST_STEP)
            view.showSubmitButton()
            resetBooking()
        } else {
            view.selectStep(FIRST_STEP)
            view.showAvailableAdvisors(typeViewModelsList)
            if (typeViewModelsList.size == 1) {
                view.showEmptyState()
            } else {
                view.showSubmitButton()
                resetBooking()
            }
        }
    }

    /**
     * Called after each group of holder writes, so the submit button follows the holder's current
     * state.
     */
    private fun updateSubmitState() {
        view.setSubmitEnabled(isFormComplete())
    }

    /**
     * The segment is compared by equality, so a missing or different segment gives false and
     * leaves the helper's default presentation.
     */
    private fun isBpfEPrivateSegment(): Boolean {
        return sessionRepository.segment== ProfileType.BPF_E_PRIVATE
    }

    /**
     * Shows the slot's formatted time as an info message. selectAdvisor calls this after storing
     * the time.
     */
    fun showReadableTime(readableTime : String){
        view.showInfoMessage(readableTime)
    }

    companion object {
        @JvmField val FIRST_STEP = 0
        @JvmField val LAST_STEP = 8
    }
}
