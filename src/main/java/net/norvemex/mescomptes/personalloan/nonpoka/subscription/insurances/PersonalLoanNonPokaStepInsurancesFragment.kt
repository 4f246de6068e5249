/*
 * Shows the insurance choice step of a loan subscription and starts a countdown that can notify an
 * advisor. The controller is called through coroutineSwitcher.runOnBackground and answers through
 * the InsuranceActionView and FlagShipView callbacks below, which change views through runOnMain.
 * Those callbacks fill the list, set the continue button's click handler, or open the next
 * screens, and the stepListener navigator moves to the recap step. When the consent argument is
 * true, viewModel's RAC state supplies a duration; the timer counts it down across pause and
 * resume. When the timer ends it calls notifyAdvisorPersonalLoanInsuranceRac.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import fr.lorveto.personalloan.flagship.FlagShipView
import fr.lorveto.personalloan.flagship.FlagShipViewHolder
import fr.lorveto.personalloan.flagship.PersonalLoanFlagShipController
import fr.lorveto.personalloan.nonpoka.insurance.NonPokaInsuranceProvider
import fr.lorveto.personalloan.nonpoka.insurance.infrastructure.NonPokaInsuranceController
import fr.lorveto.personalloan.rac.displayModel.InsuranceRacState
import fr.lorveto.personalloan.rac.presentation.PersonalLoanRacViewModel
import fr.lorveto.personalloan.rac.repository.NotifyAdvisorRacRequestParam
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceActionView
import fr.lorveto.personalloan.subscription.insurance.infrastructure.PersonalLoanInsuranceViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.util.canResolveActivity
import fr.lorveto.shared.android.util.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.launch

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanInsuranceBinding
import net.norvemex.mescomptes.gedeo.inquiry.GedeoInquiriesActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.nonpoka.result.PersonalLoanNonPokaRejectedActivity
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.BackInterceptable
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.NavigatorAware
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.PersonalLoanNonPokaSubscriptionNavigator
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition.PersonalLoanNonPokaContrepropositionActivity
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.insurances.disclaimer.PersonalLoanNonPokaInsuranceDisclaimerActivity
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap.RecapHelpActivity
import net.norvemex.mescomptes.personalloan.subscription.insurance.InsuranceListAdapter
import net.norvemex.mescomptes.personalloan.subscription.insurance.PersonalLoanInsuranceInformationActivity

/**
 * The controller's view, flagship view and back interceptor for the insurance step; the host must
 * call setNavigator before any callback or launcher result reaches stepListener.
 */
class PersonalLoanNonPokaStepInsurancesFragment: RecapHelpActivity(), NavigatorAware, InsuranceActionView,
    FlagShipView, BackInterceptable {

    /**
     * lateinit, so any navigation before setNavigator throws.
     */
    private lateinit var stepListener: PersonalLoanNonPokaSubscriptionNavigator
    private lateinit var contreproposition: ActivityResultLauncher<Intent>
    private lateinit var insuranceConditions: ActivityResultLauncher<Intent>
    /**
     * Set by showDocument and cleared on every onResume, so it only covers the one pause caused by
     * opening the document.
     */
    private var pdfOpened = false
    private lateinit var timer: CountDownTimer
    /**
     * The stepNumber from the fetched RAC; onFinish notifies the advisor only if both this and the
     * project id are non-null.
     */
    private var ratePeriod: Int? = null
    /**
     * Filled by showFlagEnabled; when true, back presses show the retention dialog instead of
     * leaving.
     */
    private var consentedForAdvisorCall = false
    /**
     * Once the retention dialog is closed, this lets the next back press go through.
     */
    private var retentionDismissed = false
    /**
     * Milliseconds left on the countdown, or -1 when no countdown is pending. Ticks keep it
     * current, so a restart after pause resumes from where it stopped.
     */
    private var remainingMillis = -1L
    /**
     * Message body of the retention dialog; it stays empty until showWording is called.
     */
    private var personalLoanWordingFlag = ""

    private var binding: PersonalLoanInsuranceBinding by viewBinding()

    /**
     * Item clicks pass the insurance string to onInsuranceClicked, which forwards it to
     * controller.selectInsurance.
     */
    private val insuranceAdapter = InsuranceListAdapter(::onInsuranceClicked)

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    /**
     * Read lazily from the arguments written by createInstance under key "PARAM#01"; a missing key
     * gives false.
     */
    private val consentedArgument: Boolean by lazy {
        requireArguments().getBoolean("PARAM#01", false)
    }

    private val projectIdArgument: String? by lazy {
        requireArguments().getString("PARAM#02")
    }

    @Inject
    lateinit var controller: NonPokaInsuranceController

    @Inject
    lateinit var flagShipController: PersonalLoanFlagShipController

    @Inject
    lateinit var viewModel: PersonalLoanRacViewModel

    override fun onAttach(context: Context) {
        // Wires the insurances scope: this fragment is passed as the insurance provider, as the
        // flagship view holder and as the insurance action target. The @Inject fields are used
        // from onViewCreated on, so this is done first in onAttach.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createInsurances(
                NonPokaInsuranceProvider(this),
                FlagShipViewHolder(this)
            )
            .onInsuranceAction(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = PersonalLoanInsuranceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Resets the controller and cancels any running countdown (the default argument is false), so
     * no onFinish fires after destruction.
     */
    override fun onDestroy() {
        controller.reset()
        updateTimerState()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // pdfOpened is set only by showDocument. When it is set, leaving the screen
        // for the viewer does not cancel the timer.
        updateTimerState(pdfOpened)
    }

    /**
     * Restarts the countdown only if one was pending, using the remaining time saved by onTick.
     */
    override fun onResume() {
        super.onResume()
        pdfOpened = false
        resumeTimerIfNeeded()
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Offres", "Offres/credit conso/demande non poka/etape assurances")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The RAC fetch happens only with consent; its result in initObservers is what creates the
        // timer, so without consent no countdown ever runs.
        if (isAdvisorCallConsented()) {
            viewModel.getPersonalLoanInsuranceRac()
        }

        setHasOptionsMenu(true)

        // Child 1 stays visible until showInsurances switches the flipper to child
        // 0 once the list is ready.
        binding.flipper.displayedChild = 1
        initObservers()
        initListeners()
        registerInsuranceConditionsLauncher()
        registerContrepropositionLauncher()

        binding.insurancesRecyclerView.apply {
            setHasFixedSize(true)
            adapter = insuranceAdapter
        }

        // Flag state and wording are requested before controller.filter(null) in one background
        // block; their results arrive later through showFlagEnabled and showWording.
        coroutineSwitcher.runOnBackground {
            flagShipController.checkEnableFlag()
            flagShipController.getFlagWording(
                getString(R.string.personal_loan_dialog_flagship_default_flag))
            controller.filter(null)
        }
    }

    private fun resumeTimerIfNeeded() {
        if (remainingMillis != -1L)
            startTimer()
    }

    // The countdown keeps running while the PDF viewer is open
    private fun updateTimerState(isCheckingTC: Boolean = false) {
        // Cancels unless the pause is for viewing the document; remainingMillis is kept, so
        // onResume can restart from it.
        if (!isCheckingTC)
            cancelTimer()
    }

    private fun cancelTimer() {
        // The timer exists only after the first RAC fetch, so this check guards pauses and
        // destruction that happen before it.
        if (::timer.isInitialized)
            timer.cancel()
    }

    private fun displayEncourageInsuranceSubscriptionDialog() {
        trackScreen(
            "Offres",
            "Offres et simulateurs/credit conso/demande non poka/popin incitation assurance"
        )
        // Shown when continue is pressed with no insurance chosen. Edit my choice calls
        // selectInsurance with an empty string; pursue calls proceed and moves on without
        // insurance.
        AlertDialog.Builder(requireContext())
            .setView(R.layout.encourage_insurance_subscription_dialog)
            .setPositiveButton(R.string.edit_my_choice) { _, _ ->
                trackButton("PPI non Poka - incitation assurance modifier choix")
                coroutineSwitcher.runOnBackground {
                    controller.selectInsurance("")
                }
            }
            .setNegativeButton(R.string.pursue) { _, _ ->
                trackButton("PPI non Poka - incitation assurance poursuivre")
                coroutineSwitcher.runOnBackground {
                    controller.proceed()
                }
            }.show()
    }


    /**
     * Public so the back-press path can open it; each button is routed to its own handler below.
     */
    fun showRetentionDialog() {
        MaterialAlertDialogBuilder(requireActivity()).setTitle(R.string.personal_loan_dialog_flagship_flagship_title)
            .setMessage(personalLoanWordingFlag)
            .setPositiveButton(R.string.personal_loan_dialog_flagship_dialog_call_advisor) { dialog, _ -> onRetentionCallAdvisorClicked(dialog) }
            .setNegativeButton(R.string.personal_loan_dialog_flagship_dialog_save_and_exit) { _, _ -> onRetentionSaveClicked() }
            .setNeutralButton(R.string.close) { dialog, _ -> onRetentionCloseClicked(dialog) }
            .show()
    }

    /**
     * Takes over back only while the flagship flag is on and the dialog has not been closed yet.
     * Returning true tells the caller the back press was handled.
     */
    override fun consumesBack(): Boolean {
        return if (consentedForAdvisorCall && !retentionDismissed) {
            showRetentionDialog()
            true
        } else {
            false
        }
    }

    /**
     * Sets retentionDismissed before calling onBackPressed, so consumesBack now returns false and
     * the back press leaves the step instead of reopening the dialog.
     */
    private fun onRetentionCloseClicked(dialog: DialogInterface) {
        trackButton("Flagship - popin retention fermer")
        retentionDismissed = true
        dialog.dismiss()

        requireActivity().onBackPressed()
    }

    private fun onRetentionCallAdvisorClicked(dialog: DialogInterface) {
        trackButton("Flagship - popin retention appeler conseiller")
        callAdvisor()
        dialog.dismiss()
    }

    /**
     * Opens the inquiries screen and finishes the host activity, leaving the subscription flow.
     */
    private fun onRetentionSaveClicked() {
        trackButton("Flagship - popin retention sauvegarder")
        startActivity(GedeoInquiriesActivity.createIntent(requireContext()))

        activity?.finish()
    }

    /**
     * Both launchers are registered in onViewCreated; a RESULT_OK from the counter-proposition
     * screen moves to the recap, and any other result keeps the user on this step.
     */
    private fun registerContrepropositionLauncher() {
        contreproposition =
            registerForActivityResult(StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK)
                    stepListener.showRecapStep()
            }
    }

    private fun registerInsuranceConditionsLauncher() {
        insuranceConditions =
            registerForActivityResult(StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK)
                    stepListener.showRecapStep()
            }
    }

    private fun initListeners() {
        binding.apply {
            moreInformationAboutInsurancetextView.setOnClickListener {
                trackButton("PPI non poka - assurances informations et garanties")
                startActivity(PersonalLoanInsuranceInformationActivity.createIntent(requireContext()))
            }
            // The card does not open the document itself: controller.refresh is expected to answer
            // through showDocument, which sets pdfOpened.
            insurancePdfCardView.setOnClickListener {
                coroutineSwitcher.runOnBackground {
                    controller.refresh()
                }
            }

        }
    }

    /**
     * Installs the continue handler that shows the encouragement dialog; setSuppressionVisible
     * later replaces it with a direct proceed.
     */
    override fun showNoInsuranceChoice() {
        coroutineSwitcher.runOnMain {
            binding.personalLoanInsuranceContinueButton.setOnClickListener {
                trackButton("PPI non poka - assurances Poursuivre")
                displayEncourageInsuranceSubscriptionDialog()
            }
        }
    }

    override fun showMessage(insuranceToString: String) {
        trackButton("PPI non poka - choix $insuranceToString")
    }

    /**
     * The dial intent is started only if some activity can resolve it; otherwise a toast is shown.
     * The screen is tracked in both cases.
     */
    fun callAdvisor() {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse(getString(R.string.personal_loan_contact_advisor_dialog_call_number))
        )
        if (intent.canResolveActivity(requireContext().packageManager)) {
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), R.string.no_app_available, Toast.LENGTH_SHORT).show()
        }
        trackScreen("Offres", "Credit conso/credit conso/demande non poka/popin contact conseiller etape assurances")
    }

    override fun onBeforeCallAdvisor() {
        trackButton("PPI non poka - appeler conseiller etape assurances")
    }

    override fun onHelpDialogShown() {
        trackScreen("Offres", "Credit conso/credit conso/demande non poka/popin contact conseiller etape assurances")
    }

    /**
     * Swaps the flipper to child 0 only after the adapter has the data, so the list never shows
     * empty in between.
     */
    override fun showInsurances(insurances: List<PersonalLoanInsuranceViewModel>) {
        coroutineSwitcher.runOnMain {
            insuranceAdapter.setInsurances(insurances)
            binding.flipper.displayedChild = 0
        }
    }

    override fun showDetails() {
        coroutineSwitcher.runOnMain {
            stepListener.showRecapStep()
        }
    }

    /**
     * The counter-proposition screen is opened through its launcher, so its RESULT_OK is what
     * leads to the recap.
     */
    override fun hideDetails() {
        coroutineSwitcher.runOnMain {
            contreproposition.launch(
                PersonalLoanNonPokaContrepropositionActivity.createIntent(requireContext())
            )
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            super.showGenericErrorDialog()
        }
    }

    override fun showConfirmation() {
        coroutineSwitcher.runOnMain {
            startActivity(
                PersonalLoanNonPokaRejectedActivity.createIntent(requireContext())
            )
        }
    }

    /**
     * Only stored here; the flag is read when back is pressed.
     */
    override fun showFlagEnabled(flagEnabled: Boolean) {
        coroutineSwitcher.runOnMain { consentedForAdvisorCall = flagEnabled }
    }

    override fun showWording(flag: String) {
        coroutineSwitcher.runOnMain { personalLoanWordingFlag = flag }
    }

    /**
     * Opens the insurance disclaimer through its launcher; on RESULT_OK the flow moves to the
     * recap.
     */
    override fun hideConfirmation() {
        coroutineSwitcher.runOnMain {
            insuranceConditions.launch(
                PersonalLoanNonPokaInsuranceDisclaimerActivity.createIntent(requireContext())
            )
        }
    }

    /**
     * pdfOpened is set before the viewer opens, so the onPause that follows keeps the timer
     * running. The second argument is the message used when there is no file.
     */
    override fun showDocument(fileReference: FileReference) {
        coroutineSwitcher.runOnMain {
            pdfOpened = true
            FileIntentLauncher(requireContext()).openFile(
                fileReference,
                resources.getString(R.string.personal_loan_subscription_recap_no_pdf_file)
            )
        }
    }

    /**
     * Every list click goes to the controller, which reports back through the view callbacks.
     */
    private fun onInsuranceClicked(insurance: String) {
        coroutineSwitcher.runOnBackground {
            controller.selectInsurance(insurance)
        }
    }

    override fun setNavigator(stepListener: PersonalLoanNonPokaSubscriptionNavigator) {
        this.stepListener = stepListener
    }

    override fun setSuppressionVisible(isProceed: Boolean) {
        coroutineSwitcher.runOnMain {
            // This replaces the continue listener set by showNoInsuranceChoice, so continue goes
            // straight to proceed. isProceed does not change the behaviour here.
            binding.personalLoanInsuranceContinueButton.setOnClickListener {
                trackButton("PPI non poka - assurances Poursuivre")
                coroutineSwitcher.runOnBackground {
                    controller.proceed()
                }
            }
        }
    }

    /**
     * Only changes whether continue can be pressed; which action it runs depends on the handler
     * currently set.
     */
    override fun setEnabled(isEnabled: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.personalLoanInsuranceContinueButton.isEnabled = isEnabled
        }
    }

    private fun getProjectId() = projectIdArgument

    /**
     * The collector is tied to the view lifecycle and runs from CREATED on, so a fetched state
     * received while the view is paused still sets the duration and starts the timer.
     */
    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            with(viewLifecycleOwner) {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.state.collect {
                        when (it) {
                            is InsuranceRacState.InsuranceRacFetched -> {
                                with(it) {
                                    // duration is taken as seconds, so for example 90 gives 90000
                                    // ms, with a tick about once a second.
                                    remainingMillis = personalLoanRac.duration * 1000L
                                    ratePeriod = personalLoanRac.stepNumber
                                    startTimer()
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * After the base class closes the dialog, the navigator is asked to go back.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        stepListener.onBackRequested()
    }

    private fun startTimer() {
        // Cancels any earlier timer first, so a new fetch or a resume never leaves two countdowns
        // running.
        cancelTimer()
        timer =
            object : CountDownTimer(remainingMillis, 1000) {
                override fun onFinish() {
                    // Set to -1 first so a later onResume does not start the timer again. The
                    // advisor is notified only when both the project id and ratePeriod are
                    // present.
                    remainingMillis = -1
                    getProjectId()?.let {
                        ratePeriod?.let { period ->
                            viewModel.notifyAdvisorPersonalLoanInsuranceRac(
                                NotifyAdvisorRacRequestParam(
                                    it,
                                    period
                                )
                            )
                        }
                    }
                }

                // Saves the time left so a pause and resume can rebuild the timer from this value
                // instead of the full duration.
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                }

            }
        timer.start()
    }

    private fun isAdvisorCallConsented() = consentedArgument

    /**
     * Builds the fragment with its consent flag and project id stored in arguments; a null
     * projectId is stored as is, and it later stops the advisor notification.
     */
    companion object InsuranceFragmentFactory {
        fun createInstance(
            isUserConsentedForAdvisorCall: Boolean,
            projectId: String?
        ): PersonalLoanNonPokaStepInsurancesFragment {
            return PersonalLoanNonPokaStepInsurancesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("PARAM#01", isUserConsentedForAdvisorCall)
                    putString("PARAM#02", projectId)
                }
            }
        }
    }
}
