/*
 * Shows the confirmation step of a single external transfer and runs its password and
 * strong-authentication steps. onCreate looks up the transfer component, binds this activity to
 * it, then asks the controller on a background thread to finish the transfer. The controller
 * answers through the view callbacks, which switch to the main thread before touching the layout.
 * Pressing confirm puts the button into a loading state. openBundle, keypass results and
 * onActivityResult (request codes 2318 for SMS and 2320 for remote authentication) then hand each
 * step back to the controller. Every refusal or error path calls stopLoading so the button can be
 * pressed again.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.external

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.confirmation.ConfirmationViewHolder
import fr.lorveto.transfer.confirmation.domain.TransferConfirmation
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationView
import fr.lorveto.transfer.confirmation.unit.external.ExternalConfirmationViewHolder
import fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationController
import fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationView
import fr.lorveto.transfer.confirmation.unit.external.infrastructure.UnitExternalTransferConfirmationViewModel
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TransferConfirmationBinding2
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteResultContract
import net.norvemex.mescomptes.keypassrewrite.KeypassValidationResult
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.TransferInjector
import net.norvemex.mescomptes.transfer.TransferPagerFragment
import net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication.TransferSmsAuthenticationActivity
import net.norvemex.mescomptes.transfer.summary.unit.external.UnitExternalTransferSummaryActivity

/**
 * Acts as both the external-confirmation view and the generic confirmation view, so the controller
 * can drive it through either interface.
 */
class UnitExternalTransferConfirmationActivity : GreenActivity(),
    ExternalConfirmationView,
    TransferConfirmationView {


    companion object {
        /**
         * Carries no extras; the transfer shown here comes from the controller's callbacks, not
         * from the intent.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, UnitExternalTransferConfirmationActivity::class.java)
    }

    /**
     * Created with the activity itself, so background work and main-thread hops are tied to this
     * activity's lifecycle.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * Lateinit and read only on background calls, so it must be assigned before the call at the
     * end of onCreate, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var controller: ExternalConfirmationController

    private lateinit var binding: TransferConfirmationBinding2
    private lateinit var keypassLauncher: ActivityResultLauncher<Intent>

    /**
     * The component is bound before super.onCreate so collaborators exist before any base-class
     * setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val viewHolderBuilder = ManagersProvider.create(this)
        val component = viewHolderBuilder.getComponent(TransferComponent3::class.java)

        val confirmationComponent = component?.externalConfirmation(
            ExternalConfirmationViewHolder(this),
            ConfirmationViewHolder(this)
        )

        // Android requires super.onCreate even on the early-exit path, otherwise the activity
        // fails with SuperNotCalledException, so it is called before finish.
        if (confirmationComponent == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        confirmationComponent.bindConfirmationActivity(this)

        super.onCreate(savedInstanceState)

        binding = TransferConfirmationBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        supportActionBar?.apply {
            title = getString(R.string.transfer_step2_title)
        }


        // Both calls need binding, so they must stay after inflate.
        clearTargetDrawables()
        clearSourceDrawables()

        // registerForActivityResult must run before the activity reaches STARTED, which is why it
        // is called here and not later.
        initLauncher()

        // The loading state stays on until a refusal, error, cancel or summary path calls
        // stopLoading.
        binding.confirmButton.setOnClickListener {
            binding.confirmButton.startLoading()
            passwordVerifiableWrapper.startVerification(
                null,
                R.string.verify_password_description_transfer
            )
        }

        // Starts the controller flow right away; its results come back through the display
        // callbacks below.
        coroutineContextSwitcher.runOnBackground {
            controller.finishExternalTransfer()
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back from an authentication screen reports the screen
        // again.
        trackScreen("Virements", "Virements/nouveau virement/etape 2 recapitulatif")
    }

    /**
     * Register the [KeypassRewriteBaseActivity] launcher
     */
    private fun initLauncher() {
        // The callback receives the already parsed KeypassValidationResult, whose wrapped
        // activityResult holds the raw result code.
        keypassLauncher = registerForActivityResult(
            KeypassRewriteResultContract()
        ) { keypassResult ->
            onKeypassResult(keypassResult)
        }
    }

    /**
     * Handle keypass activity result
     */
    private fun onKeypassResult(keypassValidationResult: KeypassValidationResult) {
        // RESULT_OK continues with strong authentication. Any other code counts as a refusal.
        val resultCode = keypassValidationResult.activityResult.resultCode

        if (resultCode == RESULT_OK) {
            coroutineContextSwitcher.runOnBackground {
                controller.authenticateStrongly()
            }
        } else {
            // The refusal screen opens only when the result did not come from the
            // isFromNewKeypass2022 flow; the button is unlocked in both cases.
            if (!keypassValidationResult.isFromNewKeypass2022) {
                startActivity(
                    KeypassRewriteTransactionKoActivity.createIntent(
                        this,
                        TransactionKoReason.CANCELED
                    )
                )
            }

            // Unlocks the confirm button if canceled
            binding.confirmButton.stopLoading()
        }
    }

    /**
     * Disposes the TransferInjector scope, then opens home on the transfer drawer item with a
     * bundle built from null.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)

        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        startActivity(
            loginFactory.getHomeIntentForItem(
                this,
                DrawerMenuItem.TRANSFER, TransferPagerFragment
                    .createBundle(null))
        )
    }

    /**
     * Handle the password verification
     */
    override fun openBundle(passwordBundle: Bundle?) {
        // The passwordBundle is ignored; only the fact that this step was reached matters for
        // loading the transfer.
        coroutineContextSwitcher.runOnBackground {
            controller.loadExternalTransfer()
        }
    }

    /**
     * 2320 pairs with displayRemoteStrongAuthentication and 2318 with displaySmsAuthentication.
     * For example, (2320, RESULT_OK) cancels strong authentication on the controller, while (2320,
     * RESULT_FIRST_USER) falls to the refusal branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2320 && resultCode == RESULT_OK) {
            coroutineContextSwitcher.runOnBackground {
                controller.cancelStrongAuthentication()
            }
        } else if (requestCode == 2318
            && resultCode == RESULT_OK
        ) {
            // Retrieve the Sms response entity and send it to the controller
            val responseEntity = data?.let { dataWithEntity ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later use the typed overload. Older versions use the untyped call
                    // with a safe cast, so an extra of another type yields null instead of
                    // throwing.
                    dataWithEntity.getSerializableExtra(
                        "KEY_SMS_RESPONSE_ENTITY",
                        TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity::class.java
                    )

                } else {
                    dataWithEntity.getSerializableExtra(
                        "KEY_SMS_RESPONSE_ENTITY"
                    ) as? TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity
                }
            }
            // Nothing is sent when data is null or the extra is missing.
            responseEntity?.let { entity ->
                coroutineContextSwitcher.runOnBackground {
                    controller.onTransferSmsResponse(entity)
                }
            }
        } else if (resultCode == RESULT_CANCELED || requestCode == 2320 || requestCode == 2318) {
            // A cancel, or any other result from either authentication screen, is a refusal.
            startActivity(
                KeypassRewriteTransactionKoActivity.createIntent(
                    this,
                    TransactionKoReason.CANCELED
                )
            )

            // Unlocks the confirm button if canceled
            binding.confirmButton.stopLoading()
        } else {
            // Only codes that are neither cancels nor from the two authentication screens reach
            // the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showConfirmationDetails(viewModel: UnitExternalTransferConfirmationViewModel) {
        // The controller calls this from a background coroutine, so all view updates are posted to
        // the main thread.
        coroutineContextSwitcher.runOnMain {
            // Displays the account details for the source and target
            binding.transferAccounts.includeDebitAccount.customView.bind(
                viewModel.debitAccountName,
                viewModel.debitAccountNumber,
                viewModel.debitAccountBalance,
                viewModel.debitAccountFutureBalance
            )

            binding.transferAccounts.includeCreditAccount.transferCreditAccountDetailCustomView.bind(
                viewModel.creditAccountName,
                viewModel.creditAccountNumber
            )

            binding.amountTextView.text = viewModel.amount

            // An empty converted amount hides its view instead of showing a blank line.
            binding.amountConvertedTextView.setTextOrHide(viewModel.euroConvertedAmount)

            binding.deadlineDateTextView.text = viewModel.dateExecution

            binding.reasonTextView.text = viewModel.reason

            // The warning is only ever hidden here and never made visible again.
            if (viewModel.shouldHideIbanWarning) {
                binding.ibanWarning.visibility = View.GONE
            }
        }
    }

    override fun displayMailWillBeSentToCheckTransfer() {
        coroutineContextSwitcher.runOnMain {
            // The OK choice in this warning sends the check mail; Cancel closes the screen.
            showFullTransferWarning(R.string.transfer_step2_delayedtransfer_warning)
        }
    }

    override fun displaySmsAuthentication(params: TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams) {
        coroutineContextSwitcher.runOnMain {
            val smsAuthenticationIntent =
                TransferSmsAuthenticationActivity.createIntent(
                    this@UnitExternalTransferConfirmationActivity,
                    params
                )
            // Uses request code 2318, whose OK result must carry KEY_SMS_RESPONSE_ENTITY for
            // onActivityResult to forward it.
            startActivityForResult(
                smsAuthenticationIntent,
                2318
            )
        }
    }

    fun showGeneralErrorMessage() {
        // Delegates to displayGeneralError, so it can be called from any thread.
        displayGeneralError()
    }

    override fun displayError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            // The button is unlocked after the dialog is shown so the user can retry.
            super.showErrorDialog(errorDisplayModel)
            // Unlocks the confirm button
            binding.confirmButton.stopLoading()
        }
    }

    override fun displayUnitTransferSummary() {
        coroutineContextSwitcher.runOnMain {
            // Unlocks the confirm button
            binding.confirmButton.stopLoading()
            // This activity is not finished, so Back from the summary returns here.
            startActivity(UnitExternalTransferSummaryActivity.newIntent(this@UnitExternalTransferConfirmationActivity))
        }
    }

    override fun displayCumulatedAmountExceeded() {
        coroutineContextSwitcher.runOnMain {
            showFullTransferWarning(R.string.transfer_step2_cumulated_ceilings_warning)
        }
    }

    override fun displayTransferCeilingExceeded() {
        coroutineContextSwitcher.runOnMain {
            showFullTransferWarning(R.string.transfer_step2_ceilings_warning)
        }
    }

    override fun displayLocalStrongAuthenticationOnKeypass(transactionId: String) {
        coroutineContextSwitcher.runOnMain {
            val intentKeypassRewrite =
                KeypassRewriteBaseActivity.createIntent(
                    this@UnitExternalTransferConfirmationActivity,
                    transactionId
                )
            // The result comes back through keypassLauncher to onKeypassResult.
            keypassLauncher.launch(intentKeypassRewrite)
        }
    }

    override fun displayRemoteStrongAuthentication(deviceName: String) {
        coroutineContextSwitcher.runOnMain {
            val strongAuthenticationIntent =
                UnitExternalTransferRemoteStrongAuthenticationActivity.createIntent(
                    this@UnitExternalTransferConfirmationActivity,
                    deviceName
                )
            // Request code 2320: OK cancels strong authentication on the controller, and anything
            // else is treated as a refusal.
            startActivityForResult(
                strongAuthenticationIntent,
                2320
            )
        }
    }

    override fun showConfirmationDialog(confirmation: TransferConfirmation, messageRes: Int) {
        coroutineContextSwitcher.runOnMain {
            // Continue passes the same confirmation back to checkFullTransfer; Cancel only unlocks
            // the button and keeps the screen.
            AlertDialog.Builder(this@UnitExternalTransferConfirmationActivity)
                .setTitle(R.string.international_transfer_warning_title)
                .setMessage(messageRes)
                .setPositiveButton(R.string.international_transfer_continue) { _, _ ->
                    coroutineContextSwitcher.runOnBackground {
                        controller.checkFullTransfer(confirmation)
                    }
                }
                .setNegativeButton(R.string.international_transfer_cancel) { _, _ ->
                    binding.confirmButton.stopLoading()
                }
                .show()
        }
    }

    override fun displayGeneralError() {
        coroutineContextSwitcher.runOnMain {
            // Shows the base class's default dialog, then unlocks the button for a retry.
            super.showDialog()
            binding.confirmButton.stopLoading()
        }
    }

    /**
     * Removes every compound drawable from the debit account title.
     */
    private fun clearTargetDrawables() {
        binding.transferAccounts.includeDebitAccount.titleTextView.setCompoundDrawables(
            null, null, null,
            null
        )
    }

    /**
     * Clear the source drawables
     */
    private fun clearSourceDrawables() {
        // Removes every compound drawable from the credit account title.
        binding.transferAccounts.includeCreditAccount.transferCreditAccountTitleTextView.setCompoundDrawables(
            null, null, null,
            null
        )
    }


    /**
     * Not cancelable, so the user must press OK or Cancel. It is always called from inside
     * runOnMain.
     */
    private fun showFullTransferWarning(@StringRes message: Int) {
        AlertDialog.Builder(this)
            .setTitle(R.string.common_important)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, which ->
                onPositiveDialogClick(dialog, which)
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                onNegativeDialogClick(dialog, which)
            }
            .show()
    }

    /**
     * The dialog and the button index are unused; only the choice itself triggers the mail.
     */
    private fun onPositiveDialogClick(dialog: DialogInterface, which: Int) {
        coroutineContextSwitcher.runOnBackground {
            controller.sendFullTransferMail()
        }
    }

    /**
     * Closes the confirmation screen without notifying the controller.
     */
    private fun onNegativeDialogClick(dialog: DialogInterface, which: Int) {
        finish()
    }

}
