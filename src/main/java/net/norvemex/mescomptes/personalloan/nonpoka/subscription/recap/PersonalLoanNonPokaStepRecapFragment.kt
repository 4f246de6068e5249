/*
 * Android fragment for the recap step of a personal loan request: it shows the computed offer, the
 * insurance figures and the document cards, and moves on only after the user's choices. onAttach
 * wires the fragment into a recap graph from the root component, and onViewCreated switches the
 * flipper to its second child and starts controller.submit() in the background. The presenter then
 * calls back through the show*, loader and openFile overrides, each of which touches views inside
 * runOnMain. Card clicks switch the flipper back to the second child and call pdfController in the
 * background, while navigation goes through the stepListener passed to setNavigator.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.subscription.recap.NonPokaViewHolder
import fr.lorveto.personalloan.subscription.recap.RecapViewHolder
import fr.lorveto.personalloan.subscription.recap.infrastructure.PersonalLoanFinalProposalDisplayModel
import fr.lorveto.personalloan.subscription.recap.infrastructure.PersonalLoanInsuranceDetailsDisplayModel
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapActionsBridge
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenterView
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPrimaryActionHandler
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapScreen
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.providers.FileIntentLauncher
import fr.lorveto.shared.android.providers.FileReference
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanSubscriptionRecapBinding
import net.norvemex.mescomptes.databinding.PersonalLoanRecapAdditionalDocBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.NavigatorAware
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.PersonalLoanNonPokaSubscriptionNavigator

class PersonalLoanNonPokaStepRecapFragment : RecapHelpActivity(), NavigatorAware, RecapPresenterView,
    RecapView, RecapScreen {

    /**
     * Created with the fragment itself, so it exists before onAttach. Every view update from
     * presenter callbacks goes through its runOnMain, and every controller call goes through
     * runOnBackground.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    /**
     * None of these three is assigned in this class, so any use before outside wiring sets them
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var controller: RecapPrimaryActionHandler
    internal lateinit var pdfController: RecapActionsBridge
    internal lateinit var analyticsDelegate: AnalyticsTracker
    /**
     * Set only by setNavigator. Continue, dialog dismissal and a cancelled activity result all
     * need it to be set first.
     */
    private lateinit var stepListener: PersonalLoanNonPokaSubscriptionNavigator
    /**
     * Registered in onViewCreated. Its only handling is the cancellation check in
     * handleActivityResult.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The delegate is filled in onCreateView. Every view access in the callbacks goes through it,
     * so they rely on the view still existing.
     */
    private var binding: PersonalLoanSubscriptionRecapBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Runs on every attach before super.onAttach, so each attach builds a new recap graph
        // holding this fragment as its view and screen.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createRecap(
                RecapViewHolder(this, this),
                NonPokaViewHolder(this),
            )
            .onRecapResult(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PersonalLoanSubscriptionRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // This is the same pdfController.start() call that onNextStepClick makes. Here it runs
        // synchronously on the calling thread, before the base class tears down.
        pdfController.start()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Tracked on every onStart, so coming back to the screen records it again.
        analyticsDelegate.trackProjectScreen(
            "Offres",
            "Offres/credit conso/demande non poka/etape recapitulatif"
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setHasOptionsMenu(true)
        // Shows the second flipper child while submit runs. openFile and the insurance callbacks
        // are the shown places that switch back to child 0.
        binding.contentFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            controller.submit()
        }
        // Registration happens here, before onStart, which is still early enough for
        // registerForActivityResult.
        initActivityResultLauncher()
    }

    /**
     * Tooltip and button listeners are installed only here, so the icons, cards and continue
     * button do nothing until the final proposal arrives. A repeat call just replaces the same
     * listeners. This callback leaves the flipper child unchanged.
     */
    override fun showFinalProposal(displayModel: PersonalLoanFinalProposalDisplayModel) {
        coroutineSwitcher.runOnMain {
            initTooltipListeners()
            initButtonListeners()
            with(binding.informationInclude) {
                personalLoanRecapLoanTypeTextView.setText(displayModel.projectType)
                personalLoanRecapAmountTextView.setAmount(displayModel.projectAmount)
                personalLoanRecapDurationTextView.setText(displayModel.projectDuration)
                personalLoanRecapMonthlyCostAmountTextView.setAmount(displayModel.monthlyPaymentWithInsurance)
                personalLoanRecapFixRateTextView.setText(displayModel.tnc)
                personalLoanRecapTaegRateTextView.setText(displayModel.taeg)
                personalLoanRecapTotalCostAmountTextView.setAmount(displayModel.amountDue)
                personalLoanRecapTotalCostInterestAmountTextView.setAmount(displayModel.interestsAmount)
                // The fees have a visible text and a separate accessibility string, so screen
                // readers read contentDescription instead of the displayed text.
                personalLoanRecapTotalCostFeesTextView.setText(displayModel.chargesAmount.displayedAmount)
                personalLoanRecapTotalCostFeesTextView.contentDescription = displayModel.chargesAmount.accessibilityAmount
            }
        }
    }

    /**
     * Variant without insurance details: it hides the insurance group and the insurance checkbox.
     * The continue button then follows only the loan request checkbox, so checking it enables the
     * button and unchecking disables it.
     */
    override fun showInsuranceMonthlyCost(
        insuranceLabel: String,
        monthlyPaymentTitle: String
    ) {
        coroutineSwitcher.runOnMain {
            with(binding) {
                contentFlipper.displayedChild = 0
                with(informationInclude) {
                    insuranceDetailsGroup.visibility = View.GONE
                    personalLoanRecapMonthlyCostLabelTextView.text = monthlyPaymentTitle
                    personalLoanRecapInsuranceTextView.text = insuranceLabel
                }
                with(documentsInclude) {
                    insuranceCheckBox.visibility = View.GONE
                    // setOnCheckedChangeListener replaces any earlier listener. Whichever of this
                    // callback or showInsuranceDetails runs last decides what the checkbox does.
                    loanRequestCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        continueButton.isEnabled = isChecked
                    }
                }
            }
        }
    }

    override fun setNavigator(stepListener: PersonalLoanNonPokaSubscriptionNavigator) {
        this.stepListener = stepListener
    }

    override fun hideLoader() {
        coroutineSwitcher.runOnMain {
            // Enables continue whatever state the loan request checkbox is in.
            binding.continueButton.isEnabled = true
        }
    }

    /**
     * Unlike showInsuranceMonthlyCost, the checkboxes here do not enable continue directly. Each
     * change is forwarded to pdfController in the background, with setVisible for the loan request
     * and setLoading for the insurance.
     */
    override fun showInsuranceDetails(displayModel: PersonalLoanInsuranceDetailsDisplayModel) {
        coroutineSwitcher.runOnMain {
            with(binding) {
                contentFlipper.displayedChild = 0
                with(informationInclude) {
                    personalLoanRecapInsuranceTextView.setText(displayModel.insuranceLabel)
                    // The same insuranceGlobalAmount fills both the insurance total and the total
                    // cost insurance line.
                    personalLoanRecapInsuranceTotalCostAmountTextView.setAmount(displayModel.insuranceGlobalAmount)
                    personalLoanRecapTaeaTextView.setText(displayModel.globalTaea)
                    personalLoanRecapTotalCostInsuranceAmountTextView.setAmount(
                        displayModel.insuranceGlobalAmount
                    )
                }
                with(documentsInclude) {
                    loanRequestCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        coroutineSwitcher.runOnBackground {
                            pdfController.setVisible(isChecked)
                        }
                    }
                    insuranceCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        coroutineSwitcher.runOnBackground {
                            pdfController.setLoading(isChecked)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook from RecapHelpActivity, called before the advisor call starts.
     */
    override fun onBeforeCallAdvisor() {
        trackButton("PPI non poka - appeler conseiller etape recapitulatif")
    }

    override fun onHelpDialogShown() {
        trackScreen("Offres", "Credit conso/credit conso/demande non poka/popin contact conseiller etape recapitulatif")
    }

    override fun showLoader() {
        coroutineSwitcher.runOnMain {
            binding.continueButton.isEnabled = false
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            // Runs on main because the dialog needs a window.
            showGenericErrorDialog()
        }
    }

    /**
     * Switches back to the first flipper child, then hands the file to FileIntentLauncher together
     * with the no-PDF string resource.
     */
    override fun openFile(fileReference: FileReference) {
        coroutineSwitcher.runOnMain {
            binding.contentFlipper.displayedChild = 0
            val launcher = FileIntentLauncher(requireContext())
            val errorMessage = resources.getString(R.string.personal_loan_subscription_recap_no_pdf_file)
            launcher.openFile(fileReference, errorMessage)
        }
    }

    /**
     * The view parameter is unused. It exists so the method reference fits View.OnClickListener,
     * as in the other click and tooltip handlers. This handler is wired to the insurance
     * information card and calls cancel.
     */
    private fun onPrimaryPdfClick(view: View) {
        binding.contentFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            pdfController.cancel()
        }
    }

    /**
     * Wired to the additional advice sheet card, and calls confirm.
     */
    private fun onSecondaryPdfClick(view: View) {
        binding.contentFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            pdfController.confirm()
        }
    }

    /**
     * The binding parameter shadows the field and refers to the documents include. Clearing both
     * checkboxes afterwards fires their listeners. In insurance mode that sends setVisible(false)
     * and setLoading(false) in the background, and in monthly cost mode it disables continue
     * again.
     */
    private fun onNextStepClick(
        binding: PersonalLoanRecapAdditionalDocBinding,
        view: View
    ) {
        trackButton("PPI non poka - recapitulatif Poursuivre")
        // Called synchronously on the click thread, not through runOnBackground like the other
        // pdfController calls.
        pdfController.start()
        stepListener.showWithdrawalStep()
        binding.loanRequestCheckBox.isChecked = false
        binding.insuranceCheckBox.isChecked = false
    }

    /**
     * Wired to the precontractual information card, and calls refresh.
     */
    private fun onPrintPdfClick(view: View) {
        binding.contentFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            pdfController.refresh()
        }
    }

    /**
     * Wired to the intermediation card, and calls retry.
     */
    private fun onEmailPdfClick(view: View) {
        binding.contentFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            pdfController.retry()
        }
    }

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        // Every dismissal routed through this override also asks the navigator to go back.
        stepListener.onBackRequested()
    }

    private fun initActivityResultLauncher() {
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            handleActivityResult(activityResult)
        }
    }

    /**
     * Result codes other than RESULT_CANCELED are ignored.
     */
    private fun handleActivityResult(activityResult: ActivityResult) {
        // A cancelled activity sends the user back
        if (activityResult.resultCode == Activity.RESULT_CANCELED) {
            coroutineSwitcher.runOnMain {
                stepListener.onBackRequested()
            }
        }
    }

    /**
     * The OK button has a null listener, so pressing it only closes the dialog. The same holds for
     * the four tooltips below.
     */
    private fun showTauxDebiteurTooltip(view: View) {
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

    private fun showTaeaTooltip(view: View) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.personal_loan_subscription_recap_taea_tooltip_title)
            .setMessage(R.string.personal_loan_subscription_recap_taea_tooltip_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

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
     * Wires the three rate info icons in the information block and the two title icons in the
     * documents block to their dialogs.
     */
    private fun initTooltipListeners() {
        with(binding) {
            with(informationInclude) {
                personalLoanRecapFixRateTooltipImageView.setOnClickListener(
                    this@PersonalLoanNonPokaStepRecapFragment::showTauxDebiteurTooltip
                )

                personalLoanRecapTaegRateTooltipImageView.setOnClickListener(
                    this@PersonalLoanNonPokaStepRecapFragment::showTaegTooltip
                )

                personalLoanRecapTaeaTooltipImageView.setOnClickListener(
                    this@PersonalLoanNonPokaStepRecapFragment::showTaeaTooltip
                )
            }
            with(documentsInclude) {
                loanRequestTitleImageView.setOnClickListener(
                    this@PersonalLoanNonPokaStepRecapFragment::showLoanRequestTooltip
                )

                insuranceTitleImageView.setOnClickListener(
                    this@PersonalLoanNonPokaStepRecapFragment::showInsuranceTooltip
                )
            }
        }
    }

    /**
     * The four document cards each map to a different pdfController action. The continue button
     * passes the documents binding so the next step can reset its checkboxes.
     */
    private fun initButtonListeners() {
        with(binding) {
            with(documentsInclude) {
                precontractualInformationCardView.setOnClickListener(
                    this@PersonalLoanNonPokaStepRecapFragment::onPrintPdfClick
                )
                intermediationCardView.setOnClickListener(
                    this@PersonalLoanNonPokaStepRecapFragment::onEmailPdfClick
                )
                insuranceInformationCardView.setOnClickListener(
                    this@PersonalLoanNonPokaStepRecapFragment::onPrimaryPdfClick
                )
                additionalDocAdviceSheetCardView.setOnClickListener(
                    this@PersonalLoanNonPokaStepRecapFragment::onSecondaryPdfClick
                )
            }

            continueButton.setOnClickListener {
                onNextStepClick(
                    documentsInclude,
                    it
                )
            }
        }
    }

    companion object {
        /**
         * No arguments bundle is set, so the fragment gets all its data from the presenter
         * callbacks.
         */
        fun createInstance(): PersonalLoanNonPokaStepRecapFragment {
            return PersonalLoanNonPokaStepRecapFragment()
        }
    }
}
