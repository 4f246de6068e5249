/*
 * Shows the recap step of a personal loan subscription. On view creation it shows the loading
 * child and asks the injected controller to submit on a background coroutine. It then fills the
 * screen from the presenter callbacks, and each callback switches to the main thread before
 * touching views. Document cards show the loader, log the click and call a pdfController method in
 * the background, and openFile later brings the content back and launches the document. The
 * checkbox behaviour depends on which insurance callback ran last, and the navigator from
 * attachHost must be set before continue or a dialog dismissal reaches it.
 */
package net.norvemex.mescomptes.personalloan.subscription.recap

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.subscription.recap.RecapViewHolder
import fr.lorveto.personalloan.subscription.recap.infrastructure.PersonalLoanFinalProposalDisplayModel
import fr.lorveto.personalloan.subscription.recap.infrastructure.PersonalLoanInsuranceDetailsDisplayModel
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapActionsBridge
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenterView
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapScreen
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapSecondaryActionHandler
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.android.BaseFragment
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanSubscriptionRecapBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.subscription.SubscriptionHostAware
import net.norvemex.mescomptes.personalloan.subscription.SubscriptionNavigator

/**
 * Serves as both RecapPresenterView and RecapScreen, which is why onAttach passes the same
 * instance to RecapViewHolder twice; every interface callback wraps its view work in runOnMain, so
 * the background coroutines started here can call them.
 */
class PersonalLoanSubscriptionRecapFragment : BaseFragment(),
    SubscriptionHostAware,
    RecapPresenterView, RecapScreen {

    /**
     * Assigned in onCreateView; all view access below goes through it, including the work inside
     * runOnMain blocks.
     */
    private var binding: PersonalLoanSubscriptionRecapBinding by viewBinding()

    companion object {

        // Takes no arguments; the screen's data comes from the controller after submit, not from
        // fragment arguments.
        fun newInstance(): PersonalLoanSubscriptionRecapFragment {
            return PersonalLoanSubscriptionRecapFragment()
        }
    }

    /**
     * Built at construction from the fragment itself, so it exists before onAttach and before any
     * coroutine below is launched; runOnBackground and runOnMain are the only thread switches in
     * this class.
     */
    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Set only through attachHost; as a lateinit, reading it in resetSubscriptionChoices or
     * dismissDialog before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: SubscriptionNavigator
    /**
     * Filled by the injection in onAttach; onViewCreated calls its submit on a background
     * coroutine to load the recap.
     */
    lateinit var controller: RecapSecondaryActionHandler
    /**
     * Filled by injection; card clicks and checkbox changes call it on background coroutines,
     * while continue and onDestroy call start directly on the main thread.
     */
    lateinit var pdfController: RecapActionsBridge
    /**
     * Injected as well; records the screen view and each document card click.
     */
    lateinit var analyticsTracker: AnalyticsTracker

    /********************** Private **********************/

    private fun showTaeaTooltip(view: View) {

        // Create dialog
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.personal_loan_subscription_recap_taea_tooltip_title)
            .setMessage(R.string.personal_loan_subscription_recap_taea_tooltip_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The view argument is ignored; it exists so the method can be passed as a click listener
     * reference, as with the other tooltip and sheet methods. The OK button has no handler, so it
     * only closes the dialog.
     */
    private fun showLoanRequestTooltip(view: View) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.personal_loan_subscription_recap_loan_request_tooltip_title)
            .setMessage(R.string.personal_loan_subscription_recap_loan_request_tooltip_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showInsuranceTooltip(view: View) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.personal_loan_subscription_recap_insurance_tooltip_title)
            .setMessage(R.string.personal_loan_subscription_recap_insurance_tooltip_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Switches to the loading child, logs the click and calls pdfController.refresh in the
     * background; the content child comes back only when openFile or an insurance callback sets
     * child 0.
     */
    private fun openPrecontractualSheet(view: View) {
        binding.contentFlipper.displayedChild = 1
        analyticsTracker.trackButtonClick("Credit conso - fiche info precontractuelle")
        coroutineSwitcher.runOnBackground { pdfController.refresh() }
    }

    /**
     * Same steps as openPrecontractualSheet with its own analytics label, calling
     * pdfController.retry instead.
     */
    private fun openIntermediationSheet(view: View) {
        binding.contentFlipper.displayedChild = 1
        analyticsTracker.trackButtonClick("Credit conso - encart intermeditation")
        coroutineSwitcher.runOnBackground { pdfController.retry() }
    }

    /**
     * Same steps again, calling pdfController.cancel.
     */
    private fun openInsuranceSheet(view: View) {
        binding.contentFlipper.displayedChild = 1
        analyticsTracker.trackButtonClick("Credit conso - fiche info produit assurance")
        coroutineSwitcher.runOnBackground { pdfController.cancel() }
    }

    /**
     * Same steps again, calling pdfController.confirm.
     */
    private fun openAdviceSheet(view: View) {
        binding.contentFlipper.displayedChild = 1
        analyticsTracker.trackButtonClick("Credit conso - fiche conseil")
        coroutineSwitcher.runOnBackground { pdfController.confirm() }
    }

    /**
     * Calls pdfController.start, asks the navigator for the withdrawal step, then unchecks both
     * boxes. Unchecking a box that was checked fires whichever listener the last insurance
     * callback installed: after showInsuranceMonthlyCost it disables continue, after
     * showInsuranceDetails it sends false to pdfController in the background.
     */
    private fun resetSubscriptionChoices(view: View) {
        pdfController.start()

        listener.showWithdrawalStep()

        // Reset checkboxes
        binding.documentsInclude.loanRequestCheckBox.isChecked = false
        binding.documentsInclude.insuranceCheckBox.isChecked = false
    }

    /**
     * Bound to the fixed-rate tooltip icon in setupTooltipListeners.
     */
    private fun showDebitRateTooltip(view: View) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.personal_loan_subscription_recap_taux_debiteur_tooltip_title)
            .setMessage(R.string.personal_loan_subscription_recap_taux_debiteur_tooltip_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showTaegTooltip(view: View) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.personal_loan_subscription_recap_taeg_tooltip_title)
            .setMessage(R.string.personal_loan_subscription_recap_taeg_tooltip_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /********************** BaseFragment **********************/

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        // Every dialog dismissed through this hook also navigates the host back, after the base
        // class has handled the dismissal.
        listener.goBack()
    }

    /********************** Android **********************/

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach so that controller, pdfController and
        // analyticsTracker are set before any lifecycle callback touches them. RecapViewHolder
        // receives this fragment twice, once as the presenter view and once as the screen.
        AppComponentHolder.component.scopeManager.get(PersonalLoanRootComponent::class.java)
            .createSubscriptionRecap(RecapViewHolder(this, this)).onEvent(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PersonalLoanSubscriptionRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Calls pdfController.start, as continue does, before the base class finishes destruction.
        pdfController.start()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Child 1 is shown while loading, child 0 once the content is ready
        binding.contentFlipper.displayedChild = 1
        // Submission runs off the main thread, and its results come back through the presenter
        // callbacks below.
        coroutineSwitcher.runOnBackground { controller.submit() }

        setupTooltipListeners()
        initListeners()
        // Logged on every view creation, so a recreated view logs the screen again.
        analyticsTracker.trackPokaScreen(screen = "Offres et simulateurs/credit conso/demande/etape 2 verification demande")
    }

    /**
     * Binds the four document cards and the continue button; each target is a method reference
     * that takes the clicked View.
     */
    private fun initListeners() {
        binding.documentsInclude.precontractualInformationCardView.setOnClickListener(this::openPrecontractualSheet)
        binding.documentsInclude.intermediationCardView.setOnClickListener(this::openIntermediationSheet)
        binding.documentsInclude.insuranceInformationCardView.setOnClickListener(this::openInsuranceSheet)
        binding.documentsInclude.additionalDocAdviceSheetCardView.setOnClickListener(this::openAdviceSheet)
        binding.continueButton.setOnClickListener(this::resetSubscriptionChoices)
    }

    /**
     * Binds three information icons and two document icons to their tooltip dialogs.
     */
    private fun setupTooltipListeners() {
        binding.informationInclude.personalLoanRecapFixRateTooltipImageView.setOnClickListener(this::showDebitRateTooltip)
        binding.informationInclude.personalLoanRecapTaegRateTooltipImageView.setOnClickListener(this::showTaegTooltip)
        binding.informationInclude.personalLoanRecapTaeaTooltipImageView.setOnClickListener(this::showTaeaTooltip)
        binding.documentsInclude.loanRequestTitleImageView.setOnClickListener(this::showLoanRequestTooltip)
        binding.documentsInclude.insuranceTitleImageView.setOnClickListener(this::showInsuranceTooltip)
    }

    /********************** RecapPresenterView, RecapScreen **********************/

    override fun showLoader() {
        // Disables continue while the presenter is working.
        coroutineSwitcher.runOnMain {
            binding.continueButton.isEnabled = false
        }
    }

    override fun hideLoader() {
        coroutineSwitcher.runOnMain {
            // Re-enables continue unconditionally, even when the loan request box is unchecked
            // under the listener from showInsuranceMonthlyCost.
            binding.continueButton.isEnabled = true
        }
    }

    override fun showFinalProposal(displayModel: PersonalLoanFinalProposalDisplayModel) {
        coroutineSwitcher.runOnMain {

            // Display
            binding.informationInclude.personalLoanRecapLoanTypeTextView.text = displayModel.projectType
            // Amounts go through setAmount, while labels and rates are set as plain text.
            binding.informationInclude.personalLoanRecapAmountTextView.setAmount(displayModel.projectAmount)
            binding.informationInclude.personalLoanRecapDurationTextView.text = displayModel.projectDuration
            binding.informationInclude.personalLoanRecapMonthlyCostAmountTextView.setAmount(displayModel.monthlyPaymentWithInsurance)
            binding.informationInclude.personalLoanRecapFixRateTextView.text = displayModel.tnc
            binding.informationInclude.personalLoanRecapTaegRateTextView.text = displayModel.taeg
            binding.informationInclude.personalLoanRecapTotalCostAmountTextView.setAmount(displayModel.amountDue)
            binding.informationInclude.personalLoanRecapTotalCostInterestAmountTextView.setAmount(displayModel.interestsAmount)
            binding.informationInclude.personalLoanRecapTotalCostFeesTextView.text = displayModel.chargesAmount.displayedAmount
            // The charges have their own spoken text (the free label or the amount), as on the non-poka recap.
            binding.informationInclude.personalLoanRecapTotalCostFeesTextView.contentDescription = displayModel.chargesAmount.accessibilityAmount
        }
    }

    override fun showInsuranceMonthlyCost(insuranceLabel: String, monthlyPaymentTitle: String) {
        coroutineSwitcher.runOnMain {

            // UI configuration
            binding.contentFlipper.displayedChild = 0
            // This path hides the insurance details and the insurance checkbox, leaving only the
            // loan request box to drive continue.
            binding.informationInclude.insuranceDetailsGroup.visibility = View.GONE
            binding.documentsInclude.insuranceCheckBox.visibility = View.GONE

            // Display
            binding.informationInclude.personalLoanRecapMonthlyCostLabelTextView.text = monthlyPaymentTitle
            binding.informationInclude.personalLoanRecapInsuranceTextView.text = insuranceLabel

            // Button activation
            binding.documentsInclude.loanRequestCheckBox.setOnCheckedChangeListener { _, isChecked ->
                binding.continueButton.isEnabled = isChecked
            }
        }
    }

    override fun showInsuranceDetails(displayModel: PersonalLoanInsuranceDetailsDisplayModel) {
        coroutineSwitcher.runOnMain {

            // UI configuration
            binding.contentFlipper.displayedChild = 0

            // Unlike showInsuranceMonthlyCost, this does not change the visibility of the
            // insurance group or checkbox, so a hide from an earlier call stays in effect.
            binding.informationInclude.personalLoanRecapInsuranceTextView.text = displayModel.insuranceLabel
            binding.informationInclude.personalLoanRecapInsuranceTotalCostAmountTextView.setAmount(displayModel.insuranceGlobalAmount)
            binding.informationInclude.personalLoanRecapTaeaTextView.text = displayModel.globalTaea
            // Both the insurance total cost line and this total-cost insurance line show
            // insuranceGlobalAmount.
            binding.informationInclude.personalLoanRecapTotalCostInsuranceAmountTextView.setAmount(displayModel.insuranceGlobalAmount)

            // Replaces any listener set by showInsuranceMonthlyCost, so after this call the loan
            // request box no longer drives continue; each change goes to pdfController.setVisible
            // off the main thread.
            binding.documentsInclude.loanRequestCheckBox.setOnCheckedChangeListener { _, isChecked ->
                coroutineSwitcher.runOnBackground { pdfController.setVisible(isChecked) }
            }

            // Each change to the insurance box goes to pdfController.setLoading in the background.
            binding.documentsInclude.insuranceCheckBox.setOnCheckedChangeListener { _, isChecked ->
                coroutineSwitcher.runOnBackground { pdfController.setLoading(isChecked) }
            }
        }
    }

    override fun openFile(fileReference: FileReference) {
        coroutineSwitcher.runOnMain {
            // Replaces the loading child that a card click showed before the document is launched.
            binding.contentFlipper.displayedChild = 0

            val context = requireContext()
            val launcher = FileIntentLauncher(context)
            val noAppMessage = resources.getString(R.string.personal_loan_subscription_recap_no_pdf_file)
            // The launcher receives the file reference together with a localized message taken
            // from resources.
            launcher.openFile(fileReference, noAppMessage)
        }
    }

    override fun showError() {
        // The generic error dialog comes from BaseFragment; the flipper is left unchanged, so a
        // loader shown by a card click stays in place behind it.
        coroutineSwitcher.runOnMain { showGenericErrorDialog() }
    }

    /********************** SubscriptionHostAware **********************/

    override fun attachHost(listener: SubscriptionNavigator) {
        // Stores the navigator that continue and dialog dismissal use, so the host must call this
        // before either can happen.
        this.listener = listener
    }
}
