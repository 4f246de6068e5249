/*
 * Shows the details of a unit internal transfer and runs its confirmation flow. onCreate builds a
 * component from the transfer scope, injects the controller and asks it, on a background
 * coroutine, to show the summary. The controller answers through the ConfirmationView callbacks,
 * each of which switches to the main thread through the lifecycle coroutine switcher before
 * touching views. Confirming starts the button's loading state and a password verification.
 * Authentication runs through a Keypass result launcher, or through remote strong and SMS screens
 * started with request codes. Their results either go back to the controller or open the refusal
 * screen.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.internal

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
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationView
import fr.lorveto.transfer.confirmation.unit.internal.ConfirmationViewHolder as InternalConfirmationViewHolder
import fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationController
import fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationView
import fr.lorveto.transfer.confirmation.unit.internal.infrastructure.UnitInternalTransferConfirmationViewModel
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity
import javax.inject.Inject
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
import net.norvemex.mescomptes.transfer.summary.unit.internal.UnitInternalTransferSummaryActivity

/**
 * [Activity] that displays the confirmation informations of a unit internal transfer
 * and allow the user to confirm the transfer.
 */
class UnitInternalTransferConfirmationActivity : GreenActivity(), ConfirmationView, TransferConfirmationView {

    /**
     * The two request codes resolve to 2318 (SMS) and 2320 (remote strong authentication). They
     * must differ so that onActivityResult can tell which screen answered.
     */
    companion object {
        /** The [Intent] for this class. */
        fun createIntent(context: Context): Intent =
            Intent(context, UnitInternalTransferConfirmationActivity::class.java)

        // region constants
        /** Request code of the SMS authentication screen. */
        private const val CODE_SMS_AUTHEN = 2318

        /** Request code of the remote strong authentication screen. */
        private const val CODE_STRONG_AUTHENTICATION = CODE_SMS_AUTHEN + 2
        // endregion constants
    }

    // region controller
    /** The controller for [ConfirmationViewModel]. */
    @Inject
    internal lateinit var controller: ConfirmationController
    // endregion controller

    // region binding
    private lateinit var binding: TransferConfirmationBinding2

    // endregion binding

    // region strong_authentication_launcher
    private lateinit var keypassLauncher: ActivityResultLauncher<Intent>
    // endregion strong_authentication_launcher

    // region coroutine
    /** Dispatches coroutines. */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    // endregion coroutine

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // getComponent can return null, so the component is reached through a safe call. The two
        // view holders wrap this activity so the component can bind it as both confirmation views.
        val manager = ManagersProvider.create(this).getComponent(TransferComponent3::class.java)?.internalConfirmation(
            InternalConfirmationViewHolder(this),
            ConfirmationViewHolder(this)
        )
        // Without a component there is nothing to inject. super.onCreate is still called, as
        // Android requires, and then the activity closes at once.
        if (manager == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // inject dependencies
        manager.inject(this)
        // Injection comes first so the lateinit controller is set before the base class and the
        // code below can reach it.
        super.onCreate(savedInstanceState)

        // The binding must exist before the icon clearing and click wiring below, since both read
        // it.
        binding = TransferConfirmationBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)
        supportActionBar?.title = getString(R.string.transfer_step2_title)

        // remove the account icons
        clearDebitIcons()
        clearCreditIcons()

        // Activity result launchers have to be registered before the activity reaches STARTED,
        // which is why this happens inside onCreate.
        initLauncher()

        binding.confirmButton.setOnClickListener(::onConfirmClick)
        // The summary is loaded off the main thread, and its outcome comes back through
        // showConfirmation or an error callback.
        coroutineSwitcher.runOnBackground { controller.showTransferSummary() }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Virements", "Virements/nouveau virement/etape 2 recapitulatif")
    }

    // endregion lifecycle

    // region launcher

    private fun initLauncher() {
        keypassLauncher =
            registerForActivityResult(KeypassRewriteResultContract(), ::onKeypassResult)
    }

    // endregion launcher

    // region interface

    // region confirmation_view

    fun showGeneralError() {
        // This delegates to displayGeneralError, which switches to the main thread itself, so it
        // can be called from any thread.
        displayGeneralError()
    }

    override fun displayRemoteStrongAuthentication(deviceName: String) {
        coroutineSwitcher.runOnMain {
            startActivityForResult(
                UnitInternalTransferRemoteStrongAuthenticationActivity.createIntent(
                    this@UnitInternalTransferConfirmationActivity,
                    deviceName
                ),
                CODE_STRONG_AUTHENTICATION
            )
        }
    }

    override fun displayError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // The qualified super call selects GreenActivity's implementation explicitly. The
            // confirm button's loading state is then cleared so the user can try again.
            super<GreenActivity>.showErrorDialog(errorDisplayModel)
            binding.confirmButton.stopLoading()
        }
    }

    /**
     * The cumulated-ceiling, ceiling and delayed-transfer warnings all use the same blocking
     * dialog, with OK sending the transfer mail and Cancel closing the screen.
     */
    override fun displayCumulatedAmountExceeded() {
        coroutineSwitcher.runOnMain {
            showFullTransferWarning(R.string.transfer_step2_cumulated_ceilings_warning)
        }
    }

    override fun displayTransferCeilingExceeded() {
        coroutineSwitcher.runOnMain {
            showFullTransferWarning(R.string.transfer_step2_ceilings_warning)
        }
    }

    override fun displayMailWillBeSentToCheckTransfer() {
        coroutineSwitcher.runOnMain {
            showFullTransferWarning(R.string.transfer_step2_delayedtransfer_warning)
        }
    }

    /**
     * The result of this launch is delivered to onKeypassResult, not to onActivityResult.
     */
    override fun displayLocalStrongAuthenticationOnKeypass(transactionId: String) {
        coroutineSwitcher.runOnMain {
            keypassLauncher.launch(
                KeypassRewriteBaseActivity.createIntent(
                    this@UnitInternalTransferConfirmationActivity,
                    transactionId
                )
            )
        }
    }

    override fun displayUnitTransferSummary() {
        coroutineSwitcher.runOnMain {
            // Loading stops before the summary screen opens, so the button is idle if the user
            // comes back.
            binding.confirmButton.stopLoading()
            startActivity(
                UnitInternalTransferSummaryActivity.createIntent(
                    this@UnitInternalTransferConfirmationActivity
                )
            )
        }
    }

    override fun showConfirmation(viewModel: UnitInternalTransferConfirmationViewModel) {
        coroutineSwitcher.runOnMain {
            // Both account cards are bound in the same order: name, number, current balance,
            // future balance.
            with(binding.transferAccounts.includeCreditAccount.transferCreditAccountDetailCustomView) {
                bind(
                    viewModel.creditAccountName,
                    viewModel.creditAccountNumber,
                    viewModel.creditAccountBalance,
                    viewModel.creditAccountFutureBalance
                )
            }
            with(binding.transferAccounts.includeDebitAccount.customView) {
                bind(
                    viewModel.debitAccountName,
                    viewModel.debitAccountNumber,
                    viewModel.debitAccountBalance,
                    viewModel.debitAccountFutureBalance
                )
            }
            binding.amountTextView.text = viewModel.amount
            binding.amountConvertedTextView.setTextOrHide(viewModel.convertedAmount)
            binding.deadlineDateTextView.text = viewModel.dateExecution
            binding.reasonTextView.text = viewModel.reason
            // The warning view is made visible only when the view model has warning messages;
            // otherwise its visibility is left as the layout defines it.
            viewModel.warningMessages?.let {
                binding.warningMessagesTextView.visibility = View.VISIBLE
                binding.warningMessagesTextView.text = it
            }
            // The IBAN warning is hidden unconditionally on this internal-transfer screen.
            binding.ibanWarning.visibility = View.GONE
        }
    }

    override fun displaySmsAuthentication(authenticationParams: TransferSmsAuthenticationParams) {
        coroutineSwitcher.runOnMain {
            // The SMS screen's answer comes back to onActivityResult with CODE_SMS_AUTHEN.
            startActivityForResult(
                TransferSmsAuthenticationActivity.createIntent(
                    this@UnitInternalTransferConfirmationActivity,
                    authenticationParams
                ),
                CODE_SMS_AUTHEN
            )
        }
    }

    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            super<GreenActivity>.showDialog()
            binding.confirmButton.stopLoading()
        }
    }

    // endregion confirmation_view

    override fun dismissDialog(dialog: DialogInterface) {
        // After the base dismissal, the scope manager disposes the component registered for
        // TransferInjector, and then the home screen opens on the transfer drawer item.
        super.dismissDialog(dialog)
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        startActivity(
            loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TRANSFER, TransferPagerFragment.createBundle(null))
        )
    }

    override fun openBundle(extras: Bundle?) {
        // Loading the confirmation runs on a background coroutine, and the controller reports back
        // through the view callbacks.
        coroutineSwitcher.runOnBackground { controller.loadConfirmation() }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Branch order matters. An OK result from a known screen is handled first. A cancel from
        // any screen shows the refusal screen. Any other result from a known screen also shows the
        // refusal screen, and every other combination is passed on to the base class.
        when {
            // A successful remote strong authentication lets the controller finish the strong
            // authentication step.
            requestCode == CODE_STRONG_AUTHENTICATION && resultCode == RESULT_OK -> {
                coroutineSwitcher.runOnBackground {
                    controller.completeStrongAuthentication()
                }
            }
            requestCode == CODE_SMS_AUTHEN && resultCode == RESULT_OK -> {
                // The SMS screen's response is read from the KEY_SMS_RESPONSE_ENTITY extra. A null
                // intent gives a null response.
                val response = when {
                    data == null -> null
                    // On API 33 and above, the type-checked getSerializableExtra overload is used.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        data.getSerializableExtra(
                            "KEY_SMS_RESPONSE_ENTITY",
                            TransferSmsAuthenticationResponseEntity::class.java
                        )
                    }
                    else -> {
                        // Below API 33, the deprecated untyped overload is used, and a safe cast
                        // turns a value of the wrong type into null.
                        @Suppress("DEPRECATION")
                        data.getSerializableExtra("KEY_SMS_RESPONSE_ENTITY") as? TransferSmsAuthenticationResponseEntity
                    }
                }
                // Only a non-null response is passed to the controller.
                if (response != null) {
                    coroutineSwitcher.runOnBackground {
                        controller.handleSmsResponse(response)
                    }
                }
            }
            // For example, request code 2320 with RESULT_FIRST_USER lands here. An unknown request
            // code with RESULT_OK falls through to the base class.
            resultCode == RESULT_CANCELED || requestCode == CODE_STRONG_AUTHENTICATION || requestCode == CODE_SMS_AUTHEN -> {
                startActivity(
                    KeypassRewriteTransactionKoActivity.createIntent(
                        this,
                        TransactionKoReason.CANCELED
                    )
                )
                binding.confirmButton.stopLoading()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    // endregion interface

    // region methods

    private fun clearDebitIcons() =
        with(binding.transferAccounts.includeDebitAccount.titleTextView) {
            // Passing null for all four positions removes the drawables on every side of the
            // title.
            setCompoundDrawables(null, null, null, null)
        }

    private fun clearCreditIcons() =
        with(binding.transferAccounts.includeCreditAccount.transferCreditAccountTitleTextView) {
            setCompoundDrawables(null, null, null, null)
        }

    private fun onConfirmClick(view: View) {
        // Loading starts before verification. It is cleared later by the error, summary, cancel
        // and failed-Keypass paths.
        binding.confirmButton.startLoading()
        // No payload is passed along; only the transfer-specific description is shown.
        passwordVerifiableWrapper.startVerification(
            data = null,
            title = R.string.verify_password_description_transfer
        )
    }

    private fun onRetryClick(dialog: DialogInterface, id: Int) {
        // Retry sends the transfer mail on a background coroutine.
        coroutineSwitcher.runOnBackground { controller.sendTransferMail() }
    }

    private fun onCancelClick(dialog: DialogInterface, id: Int) {
        // Cancelling a warning closes this screen without sending anything.
        finish()
    }

    private fun showFullTransferWarning(@StringRes messageResource: Int) {
        AlertDialog.Builder(this).run {
            setTitle(R.string.common_important)
            setMessage(messageResource)
            // The dialog cannot be dismissed by tapping outside it or by pressing back, so the
            // user has to choose OK or Cancel.
            setCancelable(false)
            setPositiveButton(R.string.ok, ::onRetryClick)
            setNegativeButton(R.string.cancel, ::onCancelClick)
            show()
        }
    }

    private fun onKeypassResult(result: KeypassValidationResult) {
        // A successful Keypass validation lets the controller start the strong authentication.
        if (result.activityResult.resultCode == RESULT_OK) {
            coroutineSwitcher.runOnBackground { controller.startStrongAuthentication() }
        } else {
            // The refusal screen opens only when the result does not come from the
            // isFromNewKeypass2022 flow. The loading state is cleared in both cases.
            if (!result.isFromNewKeypass2022) {
                startActivity(
                    KeypassRewriteTransactionKoActivity.createIntent(
                        this,
                        TransactionKoReason.CANCELED
                    )
                )
            }
            binding.confirmButton.stopLoading()
        }
    }
    // endregion methods

}
