/*
 * Hosts the appointment-creation screen. It injects its presenter and step controllers from a
 * scoped component and assembles those controllers into a single workflow controller before asking
 * the presenter to load. Most presenter calls arriving through the view interface are forwarded to
 * that workflow controller. A few calls instead switch the view flipper directly between the form
 * (child 0), the choice options (child 1) and the alternative screen with a call button (child 2).
 * Showing the subject selection records analytics parameters and opens the summary screen with
 * request code 100, and an OK result for that code closes this screen.
 */
package net.norvemex.mescomptes.contact.appointments.create

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import fr.lorveto.core.entity.contact.AppointmentReason
import fr.lorveto.core.interactors.contact.AppointmentDataHolder
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.appointments.create.controllers.AdvisorChoiceController
import net.norvemex.mescomptes.contact.appointments.create.controllers.AdvisorTypeController
import net.norvemex.mescomptes.contact.appointments.create.controllers.AppointmentWorkflowController
import net.norvemex.mescomptes.contact.appointments.create.controllers.AppointmentWorkflowController.Builder
import net.norvemex.mescomptes.contact.appointments.create.controllers.BranchController
import net.norvemex.mescomptes.contact.appointments.create.controllers.CommentController
import net.norvemex.mescomptes.contact.appointments.create.controllers.DateController
import net.norvemex.mescomptes.contact.appointments.create.controllers.MailController
import net.norvemex.mescomptes.contact.appointments.create.controllers.PhoneController
import net.norvemex.mescomptes.contact.appointments.create.controllers.RecallController
import net.norvemex.mescomptes.contact.appointments.create.controllers.SubjectController
import net.norvemex.mescomptes.contact.appointments.create.controllers.TimeController
import net.norvemex.mescomptes.contact.appointments.create.controllers.TypeController
import net.norvemex.mescomptes.contact.appointments.create.controllers.ValidationController
import net.norvemex.mescomptes.contact.appointments.create.summary.AppointmentCreateSummaryActivity
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryAnalyticsViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel
import net.norvemex.mescomptes.databinding.ActivityAppointmentCreateBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AppointmentCreateActivity : GreenActivity(), AppointmentCreateView {

    companion object {
        /**
         * Extra key for the optional agent id, which onCreate reads and showSelectedDay passes on
         * with the selected create type.
         */
        private const val AGENT_ID = "AGENT_ID"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, AppointmentCreateActivity::class.java)
        }

        @JvmStatic
        fun createIntentWithAgent(context: Context, agentId: String?): Intent {
            return Intent(context, AppointmentCreateActivity::class.java)
                    .putExtra(AGENT_ID, agentId)
        }
    }

    @Inject
    lateinit var presenter: AppointmentCreatePresenter

    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<AppointmentCreateView>

    @Inject
    lateinit var branchController: BranchController

    @Inject
    lateinit var typeController: TypeController

    @Inject
    lateinit var subjectController: SubjectController

    @Inject
    lateinit var commentController: CommentController

    @Inject
    lateinit var dateController: DateController

    @Inject
    lateinit var advisorTypeController: AdvisorTypeController

    @Inject
    lateinit var timeController: TimeController

    @Inject
    lateinit var advisorChoiceController: AdvisorChoiceController

    @Inject
    lateinit var mailController: MailController

    @Inject
    lateinit var phoneController: PhoneController

    @Inject
    lateinit var recallController: RecallController

    @Inject
    lateinit var validationController: ValidationController

    @Inject
    lateinit var contactInteractor: AppointmentDataHolder

    /**
     * Built by initControllers from the injected controllers; nearly every view callback delegates
     * to it, so it must be assigned before any of those callbacks runs.
     */
    lateinit var appointmentWorkflowcontroller: AppointmentWorkflowController

    private lateinit var binding: ActivityAppointmentCreateBinding

    /**
     * Null when the screen was opened through createIntent or when the extra was null.
     */
    private var agentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every @Inject field is already set when the
        // base class's onCreate executes.
        val manager = AppComponentHolder.getComponent().getScopeManager()
        // The component is disposed before it is fetched, so the following get call is made after
        // any earlier instance has been released from the scope manager.
        manager.disposeComponent(AppointmentCreateComponent::class.java)
        manager.get(AppointmentCreateComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before initControllers, which hands the builder
        // binding.includeAppointmentCreate.root, and before the toolbar lookup on the next lines.
        binding = ActivityAppointmentCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.root.findViewById<Toolbar>(R.id.toolbar))
        agentId = intent.getStringExtra(AGENT_ID)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        // Registers this activity as the current view; onDestroy reverses this by setting null.
        decorator.setValue(this)

        // The screen always starts on the form page; children 1 and 2 are chosen later by
        // showChoiceOptions and showAdvisorName.
        binding.viewFlipper.displayedChild = 0

        initControllers()
        // Called after initControllers so the workflow controller exists when the presenter starts
        // calling back into the view.
        presenter.load()
    }

    override fun onDestroy() {
        decorator.setValue(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button closes the screen directly, without notifying the presenter.
        return if (item.itemId == R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the screen event with Form.start set to "1" is sent again when
        // the user comes back from the summary screen.
        sendScreen(
            page = "Contact",
            screen = "Contact/rendez vous/nouveau rendez vous",
            attributes = mapOf("Form.start" to "1"),
            form = Form("Prise de rendez vous", "Etape 1"))
    }

    fun hideBranchField() {
        this.appointmentWorkflowcontroller.hideBranchField()
    }

    override fun showConfirmationMessage(phone: String) {
        this.appointmentWorkflowcontroller.showPhone(phone)
    }

    /**
     * Show the list of available reasons.
     */
    override fun showReasons(reasons: List<AppointmentReason>) {
        this.appointmentWorkflowcontroller.showReasons(reasons)
    }

    override fun showSelectedDay(viewModel: AppointmentCreateTypeViewModel) {
        // Forwards the selection with agentId, which is null unless an agent was supplied through
        // createIntentWithAgent.
        this.appointmentWorkflowcontroller.selectCreateType(viewModel, agentId)
    }

    override fun showWarningMessage(mail: String) {
        this.appointmentWorkflowcontroller.showMail(mail)
    }

    override fun showInfoMessage(readableTime: String) {
        this.appointmentWorkflowcontroller.showReadableTime(readableTime)
    }

    override fun showNoSlotsMessage() {
        this.appointmentWorkflowcontroller.showNoSlotsMessage()
    }

    override fun showChoiceScreen() {
        this.appointmentWorkflowcontroller.showChoiceScreen()
    }

    override fun showAvailableSlots(advisorsAvailabilities: List<AppointmentAvailabilityViewModel>, selectedAdvisorIndex: Int) {
        this.appointmentWorkflowcontroller.showAvailableSlots(advisorsAvailabilities, selectedAdvisorIndex)
    }

    override fun hideDatePicker() {
        // The loader is hidden before the date picker, so a pending load indicator does not stay
        // visible once the picker is gone.
        appointmentWorkflowcontroller.hideLoader()
        appointmentWorkflowcontroller.hideDatePicker()
    }

    override fun showAvailableAdvisors(createTypeViewModel: List<AppointmentCreateTypeViewModel>) {
        this.appointmentWorkflowcontroller.showAvailableAdvisors(createTypeViewModel)
    }

    override fun showAdvisors(advisors: List<AppointmentAvailabilityAdvisorViewModel>) {
        this.appointmentWorkflowcontroller.showAdvisors(advisors)
    }

    override fun showChoices(advisorName: String,
                             availabilityViewModels: List<AppointmentAvailabilityViewModel>,
                             isMyAdvisorAvailable: Boolean) {
        // The loader is hidden first, so the choices are shown without the load indicator still on
        // screen.
        appointmentWorkflowcontroller.hideLoader()
        this.appointmentWorkflowcontroller.showChoices(advisorName, availabilityViewModels, isMyAdvisorAvailable)
    }

    // Switches the advisor choice labels to their BPF wording.
    override fun hideLoader2() {
        // Writes go straight to the binding here, unlike most callbacks, which go through the
        // workflow controller.
        binding.includeAppointmentCreate.advisorChoiceTitleTextView.setText(R.string.contact_appointment_create_appointment_advisor_choice_bpf)
        binding.includeAppointmentCreate.myAdvisorRadioButton.setText(R.string.contact_my_advisor_bpf)
    }

    // The presenter's showLoader: a date fewer than 4 days ahead leaves no reminder to choose
    override fun showLoader() {
        this.appointmentWorkflowcontroller.hideBranchField()
    }

    override fun hideLoader() {
        this.appointmentWorkflowcontroller.hideLoader()
    }

    override fun showSubmitButton() {
        this.appointmentWorkflowcontroller.showSubmitButton()
    }

    override fun showEmptyState() {
        this.appointmentWorkflowcontroller.showEmptyState()
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        this.appointmentWorkflowcontroller.setSubmitEnabled(isEnabled)
    }

    override fun clearSelection() {
        this.appointmentWorkflowcontroller.clearSelection()
    }

    override fun goBack() {
        this.appointmentWorkflowcontroller.goBack()
    }

    override fun showNextStep() {
        this.appointmentWorkflowcontroller.showNextStep()
    }

    override fun showPreviousStep() {
        this.appointmentWorkflowcontroller.showPreviousStep()
    }

    override fun selectStep(step: Int) {
        this.appointmentWorkflowcontroller.showStep(step)
    }

    override fun close() {
        this.appointmentWorkflowcontroller.close()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // Hides the loader before showing the error dialog from the base activity, so the dialog
        // does not appear over a spinning loader.
        appointmentWorkflowcontroller.hideLoader()
        super.showErrorDialog(errorDisplayModel)
    }

    override fun dismiss() {
        this.appointmentWorkflowcontroller.dismiss()
    }

    override fun navigateToSummary() {
        this.appointmentWorkflowcontroller.navigateToSummary()
    }

    override fun showSubjectSelection(
            viewModel: AppointmentCreateSummaryAnalyticsViewModel) {
        // Analytics parameters are added before the summary activity is started.
        this.saveAppointmentData(viewModel)
        val confirmationIntent = AppointmentCreateSummaryActivity.createIntent(this)
        // Request code 100 is the value onActivityResult checks to decide whether to finish.
        startActivityForResult(confirmationIntent, 100)
    }

    private fun dialPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call, so no call permission is needed.
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    /**
     * Show the alternative screen with the given message and a button calling the contact phone number.
     * @param contactPhoneNumber
     */
    override fun showAdvisorName(message: String, contactPhoneNumber: String) {
        // Replaces the form with the alternative screen: it sets the title, shows the message and
        // switches to flipper child 2.
        title = getString(R.string.contact_appointment_create_alternative_title)
        binding.includeAppointmentAgendaFull.messageText.text = message
        binding.viewFlipper.displayedChild = 2
        // Because of the safe call, a null button in the binding means no listener is attached and
        // nothing is dialled.
        binding.includeAppointmentAgendaFull.callAdvisorButton?.setOnClickListener {
            dialPhone(phoneNumber = contactPhoneNumber)
        }
    }

    override fun navigateToConfirmation() {
        this.appointmentWorkflowcontroller.navigateToConfirmation()
    }

    override fun showAppointmentDateTime(
            executionDate: org.threeten.bp.LocalDate,
            startTime: Long,
            endTime: Long,
            onlineAgencyBranchCode: String) {
        this.appointmentWorkflowcontroller.showAppointmentDateTime(executionDate, startTime, endTime, onlineAgencyBranchCode)
    }

    override fun showDatePicker() {
        this.appointmentWorkflowcontroller.showDatePicker()
    }

    override fun showTitle(readableDate: String) {
        this.appointmentWorkflowcontroller.showReadableDate(readableDate)
    }

    override fun showChoiceOptions(createViewModel: AppointmentCreateViewModel) {
        // Switches to flipper child 1 before the workflow controller fills in the options.
        binding.viewFlipper.displayedChild = 1
        this.appointmentWorkflowcontroller.showChoiceOptions(createViewModel)
    }

    private fun initControllers() {
        // The builder starts from this activity as the view, the presenter, the included form root
        // and the branch controller, then each with call adds one step controller before build
        // returns the assembled workflow controller.
        appointmentWorkflowcontroller = Builder.beginWith(this, presenter, binding.includeAppointmentCreate.root, branchController)
            .withType(typeController)
            .withSubject(subjectController)
            .withComment(commentController)
            .withDate(dateController)
            .withAdvisorType(advisorTypeController)
            .withTime(timeController)
            .withAdvisorChoice(advisorChoiceController)
            .withPhone(phoneController)
            .withMail(mailController)
            .withRecall(recallController)
            .withValidation(validationController)
            .build()
    }

    // CX - Métriques - RDV details
    private fun saveAppointmentData(summaryData: AppointmentCreateSummaryAnalyticsViewModel) {
        // Each summary field is stored under its own analytics key; addParam is called once per
        // field.
        analyticsWrapper.addParam("RDV.type", summaryData.appointmentType)
        analyticsWrapper.addParam("RDV.jour", summaryData.nameOfDay)
        analyticsWrapper.addParam("RDV.heure", summaryData.shortHour)
        analyticsWrapper.addParam("Choix.conseiller", summaryData.advisorType)
        analyticsWrapper.addParam("RDV.rappel", summaryData.recall)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the summary request (code 100) finishes this screen. A cancelled
        // result or any other request code goes to the superclass and leaves the form open.
        if (requestCode == 100 && resultCode == RESULT_OK)
        {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showSlotsByDate(otherAdvisorsAvailabilities: List<AppointmentAvailabilityViewModel>, isMyAdvisorAvailable: Boolean) {
        // Forwards the other advisors' slots together with whether the user's own advisor is
        // available.
        this.appointmentWorkflowcontroller.showSlotsByDate(otherAdvisorsAvailabilities, isMyAdvisorAvailable)
    }
}
