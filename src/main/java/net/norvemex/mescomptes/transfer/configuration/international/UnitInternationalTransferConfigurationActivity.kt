/*
 * Runs the amount step of a single international transfer: the user types a debit or credit amount
 * and sees currencies, exchange rate, balance and fees. Presenters are injected from a
 * TransferConfigurationFactory component that onCreate registers in the app scope manager and
 * onDestroy disposes. Typed amounts go through a debounce controller and then reach
 * AmountPresenter on the background context. Presenters answer through the
 * InternationalTransferView and CheckingView methods, most of which hop to the main context before
 * touching views. Currency choice, beneficiary info, additional data and confirmation are separate
 * activities started from here.
 */
package net.norvemex.mescomptes.transfer.configuration.international

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.toHtmlSpanned
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.configuration.additionaldata.checking.CheckingViewHolder
import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingController
import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingView
import fr.lorveto.transfer.configuration.unit.international.ConfigurationViewHolder
import fr.lorveto.transfer.configuration.unit.international.infrastructure.AmountPresenter
import fr.lorveto.transfer.configuration.unit.international.infrastructure.AmountViewModel
import fr.lorveto.transfer.configuration.unit.international.infrastructure.FeesDisplay
import fr.lorveto.transfer.configuration.unit.international.infrastructure.HintViewModel
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferView
import fr.lorveto.transfer.configuration.unit.international.infrastructure.NavigationPresenter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.modification.prepare.BeneficiaryPrepareModificationActivity
import net.norvemex.mescomptes.databinding.InternationalTransferConfigurationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.configuration.additionaldata.AdditionalDataActivity
import net.norvemex.mescomptes.transfer.configuration.international.currencychoice.UnitInternationalTransferCurrencyChoiceActivity
import net.norvemex.mescomptes.transfer.confirmation.unit.internal.UnitInternalTransferConfirmationActivity

/**
 * Implements both view interfaces, so the injected presenters receive this activity through
 * ConfigurationViewHolder and CheckingViewHolder and call back into it.
 */
class UnitInternationalTransferConfigurationActivity :
    GreenActivity(),
    InternationalTransferView,
    CheckingView {
    companion object {
        /**
         * Used both by the startActivityForResult call for the currency choice and by the check in
         * onActivityResult; results for any other code go to the superclass.
         */
        private const val INTERNATIONAL_CURRENCY_CHOICE_REQUEST_CODE = 666

        fun newIntent(context: Context): Intent {
            return Intent(context, UnitInternationalTransferConfigurationActivity::class.java)
        }
    }

    @Inject
    lateinit var controller: AmountPresenter

    @Inject
    lateinit var creditAccountController: NavigationPresenter

    @Inject
    lateinit var checkingController: CheckingController

    private lateinit var binding: InternationalTransferConfigurationBinding
    /**
     * Shared by the callbacks below: presenter work is mostly sent through runOnBackground and
     * view changes through runOnMain, so presenters calling back from background work reach the
     * views on the main context.
     */
    private val activityContextSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)
    private lateinit var viewController: AmountInputView
    private lateinit var configurationFeesViewController: FeesDisplay
    private lateinit var amountDebounceViewController: DebounceAmountInputController
    /**
     * Nullable because it is assigned only at the end of onCreate; the zero-fees card click calls
     * launch on it with ?.
     */
    private var beneficiaryInfoLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Pairs a larger tap target with the field it should focus; setupAmountClickListeners builds
     * one for the debit amount and one for the credit amount.
     */
    private data class ExtendedClickableEditText(
        val clickableArea: View,
        val editText: EditText
    )

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when {
            // After a currency was picked with RESULT_OK, the navigation presenter's onBackClicked
            // runs at once on the calling thread and onCancelClicked follows in the background. A
            // cancelled choice or another request code goes to super.
            requestCode == INTERNATIONAL_CURRENCY_CHOICE_REQUEST_CODE && resultCode == RESULT_OK -> {
                creditAccountController.onBackClicked()
                activityContextSwitcher.runOnBackground { creditAccountController.onCancelClicked() }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Builds the international configuration from TransferComponent3 and registers it under
        // TransferConfigurationFactory, so the lookup just below finds it; onDestroy disposes this
        // registration.
        val scopeManager = AppComponentHolder.component.scopeManager
        scopeManager.putComponent(
            TransferConfigurationFactory::class.java,
            scopeManager.get(TransferComponent3::class.java).internationalConfiguration()
        )
        // The injector receives view holders wrapping this activity, which is how the presenters
        // get their views; injection runs before super.onCreate and before any presenter field is
        // used below.
        scopeManager.get(TransferConfigurationFactory::class.java)
            .createActivityInjector(ConfigurationViewHolder(this), CheckingViewHolder(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = InternationalTransferConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.internationalTransferConfigurationToolbar.toolbar)

        // Must be built before AmountInputView, which takes its register methods as change
        // callbacks. It is given the switcher's scope and Dispatchers.Default, and hands debit and
        // credit inputs back to onDebitAmountChanged and onCreditAmountChanged.
        amountDebounceViewController = DebounceAmountInputController(
            activityContextSwitcher.scope,
            Dispatchers.Default,
            computeDebitInput = ::onDebitAmountChanged,
            computeCreditInput = ::onCreditAmountChanged
        ).apply { startDebouncing() }

        viewController = AmountInputView(
            binding,
            onDebitAmountChanged = amountDebounceViewController::registerDebitInput,
            onCreditAmountChanged = amountDebounceViewController::registerCreditInput
        )

        // Groups the fee views so showFees, showFeesTotal, showFeeLabel, showTotalFee and the
        // zero-fees methods all switch fee displays through one object.
        configurationFeesViewController = FeesDisplay(
            internationalViewFlipper = binding.internationalTransferConfigurationFees,
            zeroFeesLink = binding.internationalTransferZeroFeesLink,
            fees = binding.internationalTransferFeesValue,
            feesDescription = binding.internationalTransferFeesDescription,
            howToGetZeroFees = binding.goToHowToGetZeroFeesButton.cardView
        )

        // Asks the amount presenter for its swap once per creation, on the background context.
        activityContextSwitcher.runOnBackground { controller.onSwapRequested() }

        binding.goToAdditionalDataButton.setOnClickListener {
            // Pressing next only starts the check in the background; the screen reacts through
            // whichever view callback the checking presenter then calls.
            activityContextSwitcher.runOnBackground { checkingController.check() }
        }

        binding.changeCreditCurrencyLayout.setOnClickListener {
            // The chosen currency is handled in onActivityResult under
            // INTERNATIONAL_CURRENCY_CHOICE_REQUEST_CODE.
            startActivityForResult(UnitInternationalTransferCurrencyChoiceActivity.newIntent(this), INTERNATIONAL_CURRENCY_CHOICE_REQUEST_CODE)
        }

        binding.goToHowToGetZeroFeesButton.cardView.setOnClickListener { beneficiaryInfoLauncher?.launch(
            UnitInternationalTransferBeneficiaryInfoActivity.createIntent(this)
        ) }

        setupAmountClickListeners()

        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires. An OK result from the beneficiary info screen triggers a fresh calculation in
        // the background.
        beneficiaryInfoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                activityContextSwitcher.runOnBackground { controller.onCalculate() }
            }
        }
    }

    /**
     * Each amount row gets a click area larger than its edit text; tapping it calls focusEditText
     * on the matching field.
     */
    private fun setupAmountClickListeners() {
        listOf(
            ExtendedClickableEditText(
                clickableArea = binding.internationalTransferDebitAmountClickableArea,
                editText = binding.internationalTransferDebitAmountEditText
            ),
            ExtendedClickableEditText(
                clickableArea = binding.internationalTransferCreditAmountClickableArea,
                editText = binding.internationalTransferCreditAmountEditText
            )
        ).forEach { extendedEditText ->
            extendedEditText.clickableArea.setOnClickListener {
                extendedEditText.editText.focusEditText(this)
            }
        }
    }

    /**
     * Focus is requested first so the selection and showSoftInput apply to this field.
     */
    private fun EditText.focusEditText(activityContext: Context) {
        this.requestFocus()
        // set selection to the end
        this.setSelection(this.text.length)
        // open keyboard on click
        (activityContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            this,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun onDestroy() {
        // Disposes the factory registered in onCreate before the superclass teardown, so the next
        // instance of this screen registers a fresh component.
        AppComponentHolder.component.scopeManager.disposeComponent(TransferConfigurationFactory::class.java)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Recalculates every time the screen returns to the foreground, for example after the
        // beneficiary modification screen.
        activityContextSwitcher.runOnBackground { controller.onCalculate() }
    }

    override fun onStart() {
        super.onStart()
        // Screen tag for tracking, sent on every start.
        trackScreen("Virements", "Virements/nouveau virement/international/montant du virement")
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // Both amounts are cleared before the error dialog, so no value from the failed
        // computation stays on screen.
        activityContextSwitcher.runOnMain {
            viewController.clearAmounts()
            super.showErrorDialog(errorDisplayModel)
        }
    }

    override fun showEmpty() {
        // showEmpty and showFilled only toggle the next button; every other part of the screen is
        // left as it is.
        activityContextSwitcher.runOnMain { binding.goToAdditionalDataButton.isEnabled = false }
    }

    override fun showFilled() {
        activityContextSwitcher.runOnMain { binding.goToAdditionalDataButton.isEnabled = true }
    }

    /**
     * The retry and progress callbacks drive the amount fields: progress toggles loading on the
     * debit input, and retry toggles loading on the credit input.
     */
    override fun hideRetry() {
        activityContextSwitcher.runOnMain { viewController.showCreditInput() }
    }

    override fun hideProgress() {
        activityContextSwitcher.runOnMain { viewController.showDebitInput() }
    }

    override fun showRetry() {
        activityContextSwitcher.runOnMain { viewController.showCreditLoading() }
    }

    override fun showProgress() {
        activityContextSwitcher.runOnMain { viewController.showDebitLoading() }
    }

    override fun showEmptyState() {
        activityContextSwitcher.runOnMain { viewController.hideExchangeRate() }
    }

    override fun showDebitAmount(debitAmount: String) {
        activityContextSwitcher.runOnMain { viewController.setDebitAmount(debitAmount) }
    }

    override fun showCreditAmount(creditAmount: String) {
        activityContextSwitcher.runOnMain { viewController.setCreditAmount(creditAmount) }
    }

    /**
     * Called with the debit text handed back by the debounce controller; the presenter processes
     * it off the main context and answers through the view callbacks in this class.
     */
    private fun onDebitAmountChanged(amount: String) {
        activityContextSwitcher.runOnBackground { controller.onDebitAmountChanged(amount) }
    }

    private fun onCreditAmountChanged(amount: String) {
        activityContextSwitcher.runOnBackground { controller.onCreditAmountChanged(amount) }
    }

    /**
     * The balance view becomes visible on first use; nothing in this class hides it again.
     */
    override fun showAccountBalance(balance: String) {
        activityContextSwitcher.runOnMain {
            binding.internationalTransferConfigurationBalanceTextView.visibility = View.VISIBLE
            binding.internationalTransferConfigurationBalanceTextView.text = balance
        }
    }

    /**
     * Max lengths come from each currency's decimal count before the hints and currency labels
     * change, then both amounts are cleared, so a number typed for the previous currency pair does
     * not remain.
     */
    override fun showCurrencyAmounts(debitViewModel: HintViewModel, creditViewModel: HintViewModel) {
        activityContextSwitcher.runOnMain {
            viewController.setMaxLengths(debitViewModel.decimalCount, creditViewModel.decimalCount)
            binding.internationalTransferDebitAmountEditText.hint = debitViewModel.hint
            binding.internationalTransferConfigurationDebitCurrency.text = debitViewModel.currency
            binding.internationalTransferCreditAmountEditText.hint = creditViewModel.hint
            binding.internationalTransferConfigurationCreditCurrency.text = creditViewModel.currency
            viewController.clearAmounts()
        }
    }

    /**
     * Updates the same fields as showCurrencyAmounts, but fills both amounts instead of clearing
     * them.
     */
    override fun showAmountDisplays(debitViewModel: AmountViewModel, creditViewModel: AmountViewModel) {
        activityContextSwitcher.runOnMain {
            viewController.setMaxLengths(debitViewModel.decimalCount, creditViewModel.decimalCount)
            viewController.setDebitAmount(debitViewModel.amount)
            binding.internationalTransferConfigurationDebitCurrency.text = debitViewModel.currency
            binding.internationalTransferDebitAmountEditText.hint = debitViewModel.hint
            viewController.setCreditAmount(creditViewModel.amount)
            binding.internationalTransferConfigurationCreditCurrency.text = creditViewModel.currency
            binding.internationalTransferCreditAmountEditText.hint = creditViewModel.hint
        }
    }

    override fun showExchangeRate(exchangeRate: String) {
        activityContextSwitcher.runOnMain {
            // The rate is formatted into a string resource and parsed as HTML, so markup in that
            // resource is rendered; the exchange-rate row is then shown.
            binding.internationalTransferConfigurationExchangeRateTextView.text =
                String.format(getString(R.string.international_transfer_exchange_rate_value_text), exchangeRate).toHtmlSpanned(63)
            viewController.showExchangeRate()
        }
    }

    override fun showSuccess() {
        activityContextSwitcher.runOnMain {
            startActivity(UnitInternalTransferConfirmationActivity.createIntent(this@UnitInternationalTransferConfigurationActivity))
        }
    }

    override fun showFeeLabel(fees: String) {
        activityContextSwitcher.runOnMain { configurationFeesViewController.showFeesOnly(fees) }
    }

    /**
     * Opens the beneficiary modification screen and immediately queues a recalculation in the
     * background; onResume asks again when the user comes back.
     */
    override fun showBeneficiary(beneficiaryId: String) {
        activityContextSwitcher.runOnMain {
            startActivity(BeneficiaryPrepareModificationActivity.createIntent(this@UnitInternationalTransferConfigurationActivity, beneficiaryId))
            activityContextSwitcher.runOnBackground { controller.onCalculate() }
        }
    }

    override fun showFeesTotal(fees: String, withHowTo: Boolean) {
        activityContextSwitcher.runOnMain { configurationFeesViewController.showFeesWithHowToIf(fees, withHowTo) }
    }

    /**
     * Only attaches a click listener to the zero-fees link; its visibility is set by
     * displayZeroFees and displayZeroFeesAndAdditionalInformation.
     */
    override fun showAchNotice() {
        binding.internationalTransferZeroFeesLink.setOnClickListener {
            startActivity(NoFeeInternationalTransferActivity.createIntent(this))
        }
    }

    fun displayZeroFees() {
        activityContextSwitcher.runOnMain { configurationFeesViewController.showZeroFeesLink() }
    }

    /**
     * Hides the zero-fees link through the fees display.
     */
    fun displayZeroFeesAndAdditionalInformation() {
        activityContextSwitcher.runOnMain { configurationFeesViewController.hideZeroFeesLink() }
    }

    override fun showTotalFee(fees: String) {
        activityContextSwitcher.runOnMain { configurationFeesViewController.showFeesWithDescription(fees) }
    }

    override fun showFees(fees: String, withHowTo: Boolean) {
        activityContextSwitcher.runOnMain {
            configurationFeesViewController.showFeesWithHowTo(fees, withHowTo)
        }
    }

    /**
     * Notifies the navigation presenter on the main context and tracks the exchange-rate pop-up
     * before showing it. OK passes result code 3939 to the caller and finishes this screen; cancel
     * only dismisses the pop-up and leaves the amounts in place.
     */
    override fun showConfirmation() {
        activityContextSwitcher.runOnMain {
            creditAccountController.onNextClicked()
            trackScreen(
                "Virements",
                "Virements/nouveau virement/international/montant du virement/popin taux de change"
            )
            AlertDialog.Builder(this@UnitInternationalTransferConfigurationActivity)
                .setTitle(R.string.international_configuration_popup_sepa_title)
                .setMessage(R.string.international_configuration_popup_sepa_message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    setResult(3939)
                    finish()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    override fun hideEmptyState() {
        // The exchange rate comes back with the next showExchangeRate.
    }

    override fun hideSuccess() {
        // showSuccess leaves this screen for the confirmation; nothing stays to hide.
    }

    override fun hideConfirmation() {
        // The SEPA pop-up closes itself on either button.
    }

    override fun showDetails() {
        activityContextSwitcher.runOnMain { startActivity(AdditionalDataActivity.createIntent(this@UnitInternationalTransferConfigurationActivity)) }
    }

    /**
     * Runs the same sequence as a successful currency choice in onActivityResult, but wrapped in
     * runOnMain first, so onBackClicked runs on the main context even when a background callback
     * calls this.
     */
    fun displayUpdatedBeneficiary() {
        activityContextSwitcher.runOnMain {
            creditAccountController.onBackClicked()
            activityContextSwitcher.runOnBackground { creditAccountController.onCancelClicked() }
        }
    }
}
