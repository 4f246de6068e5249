/*
 * Runs the confirmation screen for a single international transfer: it loads and shows the
 * accounts and amounts, then executes the transfer and routes to whichever authentication or
 * summary screen the injected controllers pick. onCreate resolves a transfer component, injects
 * the two controllers, builds the layout, and starts loadingController.load() off the main thread.
 * Every display method switches to the main thread through coroutineSwitcher.runOnMain before it
 * touches views, and controller calls go through runOnBackground. Results come back on two paths:
 * SMS and remote strong authentication return through onActivityResult with request codes, and
 * local Keypass returns through keypassLauncher. A success on either path leads to the summary
 * screen or to confirmationController.close().
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.international

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.dpToPxInt
import fr.lorveto.shared.android.util.readColorValue
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.transfer.confirmation.unit.international.InternationalViewHolder
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.ExecutionController
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.LoadingController
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationView
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferDetailsViewModel
import fr.lorveto.transfer.confirmation.unit.international.infrastructure.UnitInternationalTransferDetailsViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.InternationalTransferConfirmationBinding4
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteResultContract
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.TransferInjector
import net.norvemex.mescomptes.transfer.TransferPagerFragment
import net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication.UnitInternationalTransferSmsAuthenticationActivity
import net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication.UnitInternationalTransferRemoteStrongAuthenticationActivity
import net.norvemex.mescomptes.transfer.summary.unit.international.UnitInternationalTransferSummaryActivity

class UnitInternationalTransferConfirmationActivity : GreenActivity(), TransferConfirmationView {

    /**
     * Filled by transferComponent.inject; the confirm button calls execute(), and a Keypass
     * success or the security pop-up's continue button calls close().
     */
    @Inject
    lateinit var confirmationController: ExecutionController

    /**
     * Filled by injection; its load() is called once per onCreate, on a background context.
     */
    @Inject
    lateinit var loadingController: LoadingController

    /**
     * Created along with the activity and bound to its lifecycle; runOnBackground is used for
     * controller calls and runOnMain for every view update.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Assigned in onCreate only after injection succeeds; the early-finish branch returns before
     * this assignment.
     */
    private lateinit var binding: InternationalTransferConfirmationBinding4

    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * activity reaches STARTED.
     */
    private lateinit var keypassLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The safe call yields null when no TransferComponent3 is available; otherwise an
        // InternationalViewHolder wrapping this activity is passed to build the sub-component.
        val transferComponent = ManagersProvider.create(this)
            .getComponent(TransferComponent3::class.java)
            ?.internationalConfirmation(InternationalViewHolder(this))

        // Android still requires super.onCreate before finish(); returning here skips inflation,
        // the launcher registration and the load call.
        if (transferComponent == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // Fills the lateinit controllers before any listener or background load that reads them is
        // set up.
        transferComponent.inject(this)
        super.onCreate(savedInstanceState)

        binding = InternationalTransferConfirmationBinding4.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        initLauncher()

        // Passing 0 for all four slots removes the start, top, end and bottom compound drawables
        // from both account titles.
        clearDebitIcon()
        clearCreditIcon()

        setupConfirmButton()

        // Child 1 stays on screen until displayTransferConfirmationData switches the flipper to
        // child 0.
        binding.viewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground { loadingController.load() }
    }

    private fun initLauncher() {
        keypassLauncher = registerForActivityResult(KeypassRewriteResultContract()) { keypassResult ->
            if (keypassResult.activityResult.resultCode == Activity.RESULT_OK) {
                // A Keypass success hands the finish of the transfer back to the controller, on a
                // background context.
                coroutineSwitcher.runOnBackground { confirmationController.close() }
            } else {
                // The refusal screen with CANCELED appears only when the result is not flagged
                // isFromNewKeypass2022; the button's loading state is reset in both cases.
                if (!keypassResult.isFromNewKeypass2022) {
                    startActivity(
                        KeypassRewriteTransactionKoActivity.createIntent(
                            this,
                            TransactionKoReason.CANCELED
                        )
                    )
                }
                binding.transferConfirmationButton.stopLoading()
            }
        }
    }

    /**
     * Runs after the base dismissal: it disposes the TransferInjector scope and then opens home on
     * the transfer drawer item with an empty pager bundle. The technical-error dialog reaches it
     * through its OK button.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        startActivity(
            loginFactory.getHomeIntentForItem(
                this,
                DrawerMenuItem.TRANSFER,
                TransferPagerFragment.createBundle(null)
            )
        )
    }

    private fun setupConfirmButton() {
        // Each click shows the button's loading state and then asks the controller to execute; the
        // display method that follows is expected to stop the loading again.
        binding.transferConfirmationButton.setOnClickListener {
            binding.transferConfirmationButton.startLoading()
            coroutineSwitcher.runOnBackground { confirmationController.execute() }
        }
    }

    /**
     * Routes results by result code first and request code second. RESULT_OK with 777 or 888 shows
     * the summary, and RESULT_OK with any other code goes to super. Any other result with 777 or
     * 888 opens the refusal screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == STRONG_AUTHENTICATION_EXECUTE_REQUEST_CODE ||
                    requestCode == SMS_AUTHENTICATION_EXECUTE_REQUEST_CODE) {
                    displaySummary()
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
            // This branch does not check the request code, so a cancel from any screen started for
            // a result opens the CANCELED refusal screen.
            Activity.RESULT_CANCELED -> {
                startActivity(
                    KeypassRewriteTransactionKoActivity.createIntent(
                        this,
                        TransactionKoReason.CANCELED
                    )
                )
                binding.transferConfirmationButton.stopLoading()
            }
            // Any other result from either authentication screen is a refusal, not a success.
            else -> {
                if (requestCode == STRONG_AUTHENTICATION_EXECUTE_REQUEST_CODE ||
                    requestCode == SMS_AUTHENTICATION_EXECUTE_REQUEST_CODE) {
                    startActivity(
                        KeypassRewriteTransactionKoActivity.createIntent(
                            this,
                            TransactionKoReason.CANCELED
                        )
                    )
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
                binding.transferConfirmationButton.stopLoading()
            }
        }
    }

    /**
     * Runs on every start, so coming back from an authentication screen logs the screen view
     * again.
     */
    override fun onStart() {
        super.onStart()

        trackScreen(
            "Virements",
            "Virements/nouveau virement/international/recapitulatif"
        )
    }

    /**
     * A null percentage hides both the label and the value; a non-null one makes both visible and
     * sets the value text.
     */
    private fun showFeesPercentage(feesPercentage: String?) {
        with(binding.includeTransferConfirmationFees) {
            if (feesPercentage != null) {
                internationalTransferConfirmationFeesPercentageTitleTextView.visibility =
                    View.VISIBLE
                internationalTransferConfirmationFeesPercentageTextView.visibility = View.VISIBLE
                internationalTransferConfirmationFeesPercentageTextView.text = feesPercentage
            } else {
                internationalTransferConfirmationFeesPercentageTitleTextView.visibility = View.GONE
                internationalTransferConfirmationFeesPercentageTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Copies seven preformatted strings into their views; the fee percentage is handled separately
     * by showFeesPercentage.
     */
    private fun bindTransferDetails(details: TransferDetailsViewModel) {
        binding.includeTransferConfirmationDate.dateTextView.text = details.transferDate
        binding.includeTransferConfirmationReason.reasonText.text = details.reason
        binding.includeTransferConfirmationSentAmount.sentAmountText.text = details.sentAmount
        binding.includeTransferConfirmationReceivedAmount.internationalTransferReceivedAmount.text =
            details.receivedAmount
        binding.includeTransferConfirmationExchangeRates.internationalTransferConfirmationExchangeRatesTextView.text = details.rate
        binding.includeTransferConfirmationFees.internationalTransferConfirmationFeesTextView.text =
            details.fees
        binding.includeTransferConfirmationTotalAmount.totalAmountTextView.text = details.totalAmount
    }

    private fun clearCreditIcon() {
        binding.includeTransferCredit.transferCreditAccountTitleTextView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, 0, 0
        )
    }

    private fun clearDebitIcon() {
        binding.includeTransferDebit.titleTextView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, 0, 0
        )
    }

    /**
     * Used both by onActivityResult after a successful authentication and as a view callback; it
     * stops the loading state before opening the summary.
     */
    override fun displaySummary() {
        coroutineSwitcher.runOnMain {
            binding.transferConfirmationButton.stopLoading()
            startActivity(
                UnitInternationalTransferSummaryActivity.createIntent(
                    this@UnitInternationalTransferConfirmationActivity
                )
            )
        }
    }

    /**
     * Switches the flipper to the content child, binds the debit card with name, IBAN, balance and
     * future balance, binds the credit card with name and IBAN, then fills the amount rows.
     */
    override fun displayTransferConfirmationData(transferDetails: UnitInternationalTransferDetailsViewModel) {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0

            with(transferDetails.debitAccountViewModel) {
                binding.includeTransferDebit.customView.bind(
                    accountName,
                    formattedIban,
                    balance,
                    futureBalance
                )
            }

            with(transferDetails.creditAccountViewModel) {
                binding.includeTransferCredit.transferCreditAccountDetailCustomView.bind(accountName, formattedIban)
            }

            with(transferDetails.transferDetails) {
                bindTransferDetails(this)
                showFeesPercentage(feesPercentage)
            }
        }
    }

    /**
     * Same as displaySummary, except that it opens the summary through its security-check intent.
     */
    override fun displaySummaryWithWarning() {
        coroutineSwitcher.runOnMain {
            binding.transferConfirmationButton.stopLoading()
            startActivity(
                UnitInternationalTransferSummaryActivity.createIntentWithSecurityChecks(
                    this@UnitInternationalTransferConfirmationActivity
                )
            )
        }
    }

    /**
     * Starts the SMS screen with request code 888, and its result comes back through
     * onActivityResult.
     */
    override fun displaySmsAuthentication(idTransactionSMS: String) {
        coroutineSwitcher.runOnMain {
            binding.transferConfirmationButton.stopLoading()
            startActivityForResult(
                UnitInternationalTransferSmsAuthenticationActivity.createIntent(
                    this@UnitInternationalTransferConfirmationActivity
                ),
                SMS_AUTHENTICATION_EXECUTE_REQUEST_CODE
            )
        }
    }

    /**
     * Starts the remote strong-authentication screen for the given device with request code 777,
     * and its result is handled in onActivityResult.
     */
    override fun displayRemoteStrongAuthenticationWithKeyPass(deviceName: String) {
        coroutineSwitcher.runOnMain {
            binding.transferConfirmationButton.stopLoading()
            startActivityForResult(
                UnitInternationalTransferRemoteStrongAuthenticationActivity.newIntent(
                    this@UnitInternationalTransferConfirmationActivity,
                    deviceName
                ),
                STRONG_AUTHENTICATION_EXECUTE_REQUEST_CODE
            )
        }
    }

    /**
     * The OK button routes through dismissDialog, so acknowledging this error leaves the flow and
     * returns home.
     */
    override fun displayTechnicalError() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@UnitInternationalTransferConfirmationActivity)
                .setTitle(R.string.international_transfer_confirmation_technical_error_title)
                .setMessage(R.string.international_transfer_confirmation_technical_error_message)
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int -> dismissDialog(dialog) }
                .show()
            binding.transferConfirmationButton.stopLoading()
        }
    }

    /**
     * Restyles the fee value as a zero-fee badge: a rounded background, a themed text colour, and
     * padding of 12dp on the left and right and 4dp on the top and bottom, in the order
     * setPadding(left, top, right, bottom).
     */
    override fun displayNoFees() {
        coroutineSwitcher.runOnMain {
            binding.includeTransferConfirmationFees.internationalTransferConfirmationFeesTextView.apply {
                background = ContextCompat.getDrawable(
                    this@UnitInternationalTransferConfirmationActivity,
                    R.drawable.bg_rounded_corners_zero_fees
                )
                setTextColor(context.readColorValue(R.attr.zeroFeesTextColor))
                setPadding(
                    12.dpToPxInt(),
                    4.dpToPxInt(), 12.dpToPxInt(), 4.dpToPxInt()
                )
            }
        }
    }

    /**
     * The button keeps its loading state while this dialog is open. Continue asks the controller
     * to close on a background context, and cancel only stops the loading.
     */
    override fun displaySecurityCheckPopUp(messageResId: Int) {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@UnitInternationalTransferConfirmationActivity)
                .setTitle(R.string.international_transfer_warning_title)
                .setMessage(messageResId)
                .setPositiveButton(R.string.international_transfer_continue) { _, _ ->
                    coroutineSwitcher.runOnBackground { confirmationController.close() }
                }.setNegativeButton(R.string.international_transfer_cancel) { _, _ ->
                    binding.transferConfirmationButton.stopLoading()
                }
                .show()
        }
    }

    /**
     * Shows the base class's error dialog and resets the button, while the user stays on this
     * screen.
     */
    override fun displayError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
            binding.transferConfirmationButton.stopLoading()
        }
    }

    /**
     * Launches Keypass for the transaction id, and its outcome is handled by the callback
     * registered in initLauncher.
     */
    override fun displayLocalStrongAuthenticationWithKeypass(transactionId: String) {
        coroutineSwitcher.runOnMain {
            binding.transferConfirmationButton.stopLoading()
            keypassLauncher.launch(
                KeypassRewriteBaseActivity.createIntent(
                    this@UnitInternationalTransferConfirmationActivity,
                    transactionId
                )
            )
        }
    }

    /**
     * Hides the whole exchange-rate block, including its title, not just the value text.
     */
    override fun displayNoExchangeRate() {
        coroutineSwitcher.runOnMain {
            binding.includeTransferConfirmationExchangeRates.rootLayout.visibility =
                View.GONE
        }
    }

    /**
     * OK has a null listener and only closes the dialog; cancel finishes this activity.
     */
    override fun displayWarning() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@UnitInternationalTransferConfirmationActivity)
                .setTitle(R.string.international_transfer_warning_title)
                .setMessage(R.string.international_transfer_warning_message)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel) { _, _ -> finish() }
                .show()
        }
    }

    /**
     * The arrival-date view becomes visible only when this is called.
     */
    override fun displayEstimatedReceiptDate(estimatedDate: String) {
        coroutineSwitcher.runOnMain {
            binding.internationalTransferConfirmationArrivalDateTextView.apply {
                text = estimatedDate
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * These two codes tell the SMS and remote strong-authentication results apart in
     * onActivityResult; a RESULT_OK with any other request code goes to super instead.
     */
    companion object {
        private const val STRONG_AUTHENTICATION_EXECUTE_REQUEST_CODE = 777

        private const val SMS_AUTHENTICATION_EXECUTE_REQUEST_CODE = 888
    }
}
