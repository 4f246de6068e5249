/*
 * Shows the insurance choice step of a personal loan subscription. It fills a list from a
 * controller and sends the continue button to a disclaimer, an incentive dialog or the recap step.
 * onAttach registers this object as the insurance and flagship view. onViewCreated then asks the
 * flagship controller for its flag and wording, and the insurance controller to filter by project
 * id, on a background context, and each view callback switches back to main. A fetched advisor
 * state starts a countdown whose finish notifies an advisor. While the flagship flag is on, a back
 * press opens a retention dialog until the user closes it.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance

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

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.flagship.FlagShipView
import fr.lorveto.personalloan.flagship.FlagShipViewHolder
import fr.lorveto.personalloan.flagship.PersonalLoanFlagShipController
import fr.lorveto.personalloan.rac.displayModel.InsuranceRacState
import fr.lorveto.personalloan.rac.presentation.PersonalLoanRacViewModel
import fr.lorveto.personalloan.rac.repository.NotifyAdvisorRacRequestParam
import fr.lorveto.personalloan.subscription.insurance.InsuranceViewHolder
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceController
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceView
import fr.lorveto.personalloan.subscription.insurance.infrastructure.PersonalLoanInsuranceViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.util.canResolveActivity
import fr.lorveto.shared.android.util.viewBinding

import kotlinx.coroutines.launch

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanInsuranceBinding
import net.norvemex.mescomptes.gedeo.inquiry.GedeoInquiriesActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.subscription.BackPressHandler
import net.norvemex.mescomptes.personalloan.subscription.SubscriptionHostAware
import net.norvemex.mescomptes.personalloan.subscription.SubscriptionNavigator
import net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer.PersonalLoanInsuranceDisclaimerActivity

/*
 * This fragment defines the subscription screen : select an insurance.
 **/
@Suppress("TooManyFunctions")
class PersonalLoanSubscriptionInsuranceFragment : PasswordVerifyingActivity(),
    SubscriptionHostAware, InsuranceView, FlagShipView,
    BackPressHandler {

    /**
     * Assigned in onCreateView, so view code must not read it before that.
     */
    private var binding by viewBinding<PersonalLoanInsuranceBinding>()

    /**
     * The four lateinit fields must be set before onViewCreated or onDestroy reads them; reading
     * an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var controller: InsuranceController

    lateinit var flagShipController: PersonalLoanFlagShipController

    lateinit var analyticsDelegate: AnalyticsTracker

    lateinit var viewModel: PersonalLoanRacViewModel

    /**
     * Set by attachHost; goBack and showRecapStep are called on it, so a host must be attached
     * before the dialogs or the continue button are used.
     */
    private lateinit var listener: SubscriptionNavigator

    /**
     * Read from the arguments on first access and cached; null when there are no arguments or the
     * key is absent.
     */
    private val projectIdLazy: String? by lazy {
        arguments?.getString(KEY_PROJECT_ID)
    }
    private val projectId get() = projectIdLazy

    /**
     * Set true by showDocument so that onPause keeps the countdown running while the file viewer
     * is in front; onResume clears it.
     */
    private var isPdfLoading = false

    /**
     * Only one timer is kept: startCountdown cancels the old one before it replaces it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Step number sent with the advisor notification; stays null until a fetched state arrives,
     * and then no notification is sent.
     */
    private var advisorCallTime: Int? = null
    private var isNextEnabled: Boolean = false
    /**
     * Once true, handleBackPress stops showing the retention dialog for the rest of this
     * fragment's life.
     */
    private var isRetentionClosed: Boolean = false
    /**
     * Message of the retention dialog, empty until showWording runs.
     */
    private var wordingFlag: String = ""
    /**
     * Milliseconds left on the countdown, or -1 when none is pending or it has finished. For
     * example, a duration of 45 sets 45000, and each tick lowers it by about 1000.
     */
    private var remainingTime = -1L

    /**
     * requireArguments throws if the fragment has no arguments; a missing key gives false.
     */
    private val consentLazy by lazy { requireArguments().getBoolean(KEY_IS_USER_CONSENTED_FOR_ADVISOR_CALL, false) }
    private val isAdvisorCallConsented get() = consentLazy

    /**
     * Each clicked row hands its insurance code to onInsuranceClicked.
     */
    private val adapter =
        InsuranceListAdapter {
            onInsuranceClicked(it)
        }

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    override fun onAttach(context: Context) {
        // Registers this fragment as both view holders before super.onAttach.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createSubscriptionInsurance(
                InsuranceViewHolder(this),
                FlagShipViewHolder(this)
            )
            .onInsuranceResult(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalLoanInsuranceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The controller is reset here on destroy and the countdown is always cancelled,
        // whatever isPdfLoading holds.
        controller.reset()
        cancelCountdownIf()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // With a PDF opening, the timer is left running, so time keeps counting down while the
        // viewer is shown.
        cancelCountdownIf(isPdfLoading)
    }

    override fun onResume() {
        super.onResume()
        // Cleared so that the next pause cancels again. resumeCountdown restarts from the last
        // ticked remainingTime, and startCountdown cancels any timer that kept running, so two
        // timers never run at once.
        isPdfLoading = false
        resumeCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The advisor state is fetched only for users who consented; the countdown starts only
        // when that state arrives.
        if (isAdvisorCallConsented)
            viewModel.getPersonalLoanInsuranceRac()

        // The animated child is shown until the insurance list arrives;
        // showInsurances then switches to child 0.
        binding.flipper.displayedChild = ANIMATED_CHILD_INDEX
        initObservers()
        initListeners()

        binding.insurancesRecyclerView.apply {
            setHasFixedSize(true)

            adapter = this@PersonalLoanSubscriptionInsuranceFragment.adapter
        }
        analyticsDelegate.trackPokaScreen(
            screen = "Offres et simulateurs/credit conso/demande/etape 1 assurance"
        )
        // Runs in order on one background block: the flag check, then the wording with a default
        // string, then the filter by the possibly null project id.
        coroutineContextSwitcher.runOnBackground {
            flagShipController.checkEnableFlag()
            flagShipController.getFlagWording(getString(R.string.personal_loan_dialog_flagship_default_flag))
            controller.filter(projectId)
        }
    }

    private fun initListeners() {
        binding.moreInformationAboutInsurancetextView.setOnClickListener {
            onInsuranceInfoClicked(it)
        }
        binding.insurancePdfCardView.setOnClickListener {
            onCollectiveAgreementsClicked(it)
        }
    }

    /**
     * Three exits: dial the advisor, save and leave the flow, or close the dialog and let back
     * proceed.
     */
    private fun showRetentionDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.personal_loan_dialog_flagship_flagship_title)
            .setMessage(wordingFlag)
            .setPositiveButton(R.string.personal_loan_dialog_flagship_dialog_call_advisor) { dialog, button ->
                onCallAdvisorClicked(dialog, button)
            }
            .setNegativeButton(R.string.personal_loan_dialog_flagship_dialog_save_and_exit) { dialog, button ->
                onSaveAndExitClicked(dialog, button)
            }
            .setNeutralButton(R.string.close) { dialog, button ->
                onRetentionCloseClicked(dialog, button)
            }
            .show()
    }

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        // Every dialog dismissed through this override also navigates the host back.
        listener.goBack()
    }

    private fun startCountdown() {
        cancelCountdown()
        timer = object : CountDownTimer(remainingTime, 1000L) {
            override fun onFinish() {
                // Reset first so that a later onResume does not restart a finished countdown.
                remainingTime = -1L
                // The notification is sent only when both the project id and the step number are
                // non-null.
                projectId?.let { id ->
                    advisorCallTime?.let { time ->
                        viewModel.notifyAdvisorPersonalLoanInsuranceRac(
                            NotifyAdvisorRacRequestParam(
                                projectId = id,
                                stepNumber = time
                            )
                        )
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
            }
        }.apply {
            start()
        }
    }

    private fun cancelCountdown() {
        // Stops the ticks but keeps remainingTime, which is what lets resumeCountdown pick up
        // where it stopped.
        timer?.cancel()
    }

    private fun showInsuranceIncentiveDialog() {
        trackScreen(
            "Offres et simulateurs",
            screen = "Offres et simulateurs/credit conso/demande/popin incitation assurance"
        )
        AlertDialog.Builder(requireContext())
            .setView(R.layout.encourage_insurance_subscription_dialog)
            .setPositiveButton(R.string.edit_my_choice) { dialog, button ->
                onEditChoiceClicked(dialog, button)
            }
            .setNegativeButton(R.string.pursue) { dialog, button ->
                onPursueInsuranceClicked(dialog, button)
            }
            .show()
    }

    private fun onPursueInsuranceClicked(
        dialog: DialogInterface,
        which: Int
    ) {
        trackButton("PPI Poka - incitation assurance poursuivre")
        listener.showRecapStep()
    }

    private fun onEditChoiceClicked(
        dialog: DialogInterface,
        which: Int
    ) {
        trackButton("PPI Poka - incitation assurance modifier choix")
        controller.selectInsurance("")
    }

    private fun onInsuranceClicked(code: String) {
        // Runs on a background context; the view methods that may answer switch back to main
        // themselves.
        coroutineContextSwitcher.runOnBackground {
            controller.selectInsurance(code)
        }
    }

    private fun onInsuranceInfoClicked(view: View) {
        trackButton("Credit conso - infos assurance et garanties")
        startActivity(PersonalLoanInsuranceInformationActivity.createIntent(requireContext()))
    }

    private fun onCollectiveAgreementsClicked(view: View) {
        trackButton("Credit conso - conventions assurance collectives")
        // refresh runs off the main thread; a PDF opened through showDocument sets isPdfLoading.
        coroutineContextSwitcher.runOnBackground {
            controller.refresh()
        }
    }

    private fun onCallAdvisorClicked(dialog: DialogInterface, which: Int) {
        trackButton("Flagship - popin retention appeler conseiller")
        dialAdvisor()
        dialog.dismiss()
    }

    private fun dialAdvisor() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val callIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse(getString(R.string.personal_loan_contact_advisor_dialog_call_number))
        )
        val packageManager = requireContext().packageManager
        // Checked first so that a device without a dialer gets a toast instead of an
        // activity-not-found crash.
        if (callIntent.canResolveActivity(packageManager))
            startActivity(callIntent)
        else
            Toast.makeText(requireContext(), R.string.no_app_available, Toast.LENGTH_SHORT).show()
    }

    private fun onSaveAndExitClicked(dialog: DialogInterface, which: Int) {
        trackButton("Flagship - popin retention sauvegarder")
        val context = requireContext()
        startActivity(GedeoInquiriesActivity.createIntent(context))
        // Finishing the host activity leaves the whole subscription flow after opening the
        // inquiries screen.
        requireActivity().finish()
    }

    private fun onRetentionCloseClicked(dialog: DialogInterface, which: Int) {
        // Set before the back press so that handleBackPress returns false and the press goes
        // through instead of reopening this dialog.
        isRetentionClosed = true
        trackButton("Flagship - popin retention fermer")
        dialog.dismiss()
        requireActivity().onBackPressed()
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects while the view lifecycle is at least CREATED and stops when the view is
            // destroyed; a new view starts a new collection.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { racState ->
                    if (racState is InsuranceRacState.InsuranceRacFetched) {
                        // Each fetched state restarts the countdown from its full duration in
                        // seconds, for example 30 gives 30000 ms, overwriting any time left.
                        remainingTime = racState.personalLoanRac.duration * 1000L
                        advisorCallTime = racState.personalLoanRac.stepNumber
                        startCountdown()
                    }
                }
            }
        }
    }

    private fun resumeCountdown() {
        // Restarts only when a countdown was pending; -1 means none was started or it already
        // finished.
        if (remainingTime != -1L)
            startCountdown()
    }

    /**
     * Cancels unless value is true; onDestroy uses the default false so it always cancels.
     */
    private fun cancelCountdownIf(value: Boolean = false) {
        if (!value)
            cancelCountdown()
    }

    override fun attachHost(listener: SubscriptionNavigator) {
        this.listener = listener
    }

    override fun handleBackPress(): Boolean {
        // Returning true consumes the back press so the dialog decides what happens next; false
        // lets the host handle it.
        return if (isNextEnabled && !isRetentionClosed) {
            showRetentionDialog()
            true
        } else {
            false
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // The controller may call back from a background context, so view changes are posted to
        // main.
        coroutineContextSwitcher.runOnMain {
            binding.personalLoanInsuranceContinueButton.isEnabled = enabled
        }
    }

    override fun showFlagEnabled(enabled: Boolean) {
        coroutineContextSwitcher.runOnMain {
            // Set from the flagship flag check and read by handleBackPress to decide whether to
            // show the retention dialog.
            isNextEnabled = enabled
        }
    }

    override fun showWording(flag: String) {
        coroutineContextSwitcher.runOnMain {
            wordingFlag = flag
        }
    }

    override fun showNoInsuranceChoice() {
        coroutineContextSwitcher.runOnMain {
            // Pressing continue with this listener shows the incentive dialog instead of moving
            // on. setSuppressionVisible replaces the listener, and whichever of the two
            // runs last decides what the button does.
            binding.personalLoanInsuranceContinueButton.setOnClickListener {
                showInsuranceIncentiveDialog()
            }
        }
    }

    override fun setSuppressionVisible(isVisible: Boolean) {
        coroutineContextSwitcher.runOnMain {
            binding.personalLoanInsuranceContinueButton.setOnClickListener {
                // The visibility is captured when the listener is set; true sends the user to the
                // disclaimer, whose OK result leads to the recap in onActivityResult.
                if (isVisible) {
                    startActivityForResult(
                        PersonalLoanInsuranceDisclaimerActivity.createIntent(requireContext()),
                        REQUEST_CODE_SUPPRESSION
                    )
                } else {
                    listener.showRecapStep()
                }
            }
        }
    }

    override fun showDocument(fileReference: FileReference) {
        coroutineContextSwitcher.runOnMain {
            isPdfLoading = true
            FileIntentLauncher(requireContext()).openFile(
                fileReference,
                resources.getString(R.string.personal_loan_subscription_recap_no_pdf_file)
            )
        }
    }

    override fun showMessage(insuranceToString: String) {
    }

    override fun showInsurances(insurances: List<PersonalLoanInsuranceViewModel>) {
        coroutineContextSwitcher.runOnMain {
            adapter.insurances = insurances

            // Child 0 holds the list and replaces the animated loading child.
            binding.flipper.displayedChild = 0
        }
    }

    override fun showError() {
        coroutineContextSwitcher.runOnMain {
            showGenericErrorDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK from the disclaimer moves to the recap; any other request or result goes to
        // super.
        if (requestCode == REQUEST_CODE_SUPPRESSION && resultCode == Activity.RESULT_OK) {
            listener.showRecapStep()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        /**
         * newInstance writes these keys and the lazy readers read them back, so both sides must
         * use the same keys.
         */
        private const val KEY_PROJECT_ID = "#PARAM01"
        private const val KEY_IS_USER_CONSENTED_FOR_ADVISOR_CALL = "PARAM#02"

        /**
         * Matched in onActivityResult to recognise the disclaimer's result.
         */
        private const val REQUEST_CODE_SUPPRESSION = 4500
        private const val ANIMATED_CHILD_INDEX = 1

        /**
         * The project id may be null; the consent flag decides whether the advisor state is
         * fetched in onViewCreated.
         */
        fun newInstance(
            projectId: String?,
            isUserConsentedForAdvisorCall: Boolean
        ): PersonalLoanSubscriptionInsuranceFragment = PersonalLoanSubscriptionInsuranceFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(KEY_PROJECT_ID, projectId)
                    putBoolean(KEY_IS_USER_CONSENTED_FOR_ADVISOR_CALL, isUserConsentedForAdvisorCall)
                }
            }
    }
}
