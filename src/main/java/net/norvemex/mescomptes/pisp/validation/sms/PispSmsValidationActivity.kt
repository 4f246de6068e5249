/*
 * Shows the details of a payment waiting for SMS code validation and sends the user on to the
 * screen that matches each outcome. Injection runs first in onCreate. The activity then either
 * submits a credential URL straight away or asks the init presenter to load the payment details.
 * The presenters call back through the InitView and ValidationView methods, and each callback
 * switches to the main thread before it fills the views, shows a dialog or starts an error or
 * confirmation activity. A later credential intent reaches the running instance through
 * onNewIntent and is submitted the same way.
 */
package net.norvemex.mescomptes.pisp.validation.sms

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog

import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner
import fr.lorveto.pisp.validation.init.InitScreen
import fr.lorveto.pisp.validation.init.infrastructure.InitPresenterHelper
import fr.lorveto.pisp.validation.init.infrastructure.InitView
import fr.lorveto.pisp.validation.init.infrastructure.PispDisplayModel
import fr.lorveto.pisp.validation.infrastructure.OtpPresenter
import fr.lorveto.pisp.validation.infrastructure.ValidationView
import fr.lorveto.pisp.validation.ValidationModule
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PispSmsValidationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.confirmation.PispConfirmationActivity
import net.norvemex.mescomptes.pisp.error.PispErrorActivity

class PispSmsValidationActivity : GreenActivity(), InitView, ValidationView {

    companion object {
        /**
         * Stores the phone number under the "param#008" key, which phoneNumber reads.
         */
        fun createPhoneIntent(context: Context, phoneNumber: String): Intent =
            Intent(context, PispSmsValidationActivity::class.java)
                .putExtra("param#008", phoneNumber)

        /**
         * With CLEAR_TOP and SINGLE_TOP together, an instance already in the task is reused: the
         * activities above it are cleared and this intent arrives in onNewIntent.
         */
        fun createCredentialIntent(context: Context, credentialUrl: String): Intent =
            Intent(context, PispSmsValidationActivity::class.java)
                .putExtra("param#0789", credentialUrl)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /**
     * These three fields are filled by the component call at the start of onCreate.
     */
    @Inject lateinit var validationController: OtpPresenter
    @Inject lateinit var initController: InitPresenterHelper
    @Inject lateinit var cancellationController: CancelRunner
    /**
     * Built when the activity is constructed and tied to its lifecycle; every callback below
     * dispatches through it.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)
    private lateinit var binding: PispSmsValidationBinding

    /**
     * Lazy, so the extra is read on first use, after the intent is available.
     */
    private val phoneNumber by lazy { intent.requireStringExtra("param#008") }
    /**
     * Nullable, and onCreate uses its presence to pick which flow to start.
     */
    private val credentialUrl by lazy { intent.getStringExtra("param#0789") }

    /**
     * Every dialog dismissal routed here also closes the screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate and before any presenter below is used.
        AppComponentHolder.component.scopeManager.get(PispComponent::class.java)
            .smsValidationComponent(InitScreen(this), ValidationModule(this))
            .onSmsValidationRequested(this)
        super.onCreate(savedInstanceState)
        binding = PispSmsValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With a credential URL it is validated directly; otherwise the payment data is loaded
        credentialUrl?.run {
            // On this path the help link listener is never installed.
            coroutineContextSwitcher.runOnBackground {
                validationController.submitOtp(credentialUrl)
            }
        } ?: run {
            coroutineContextSwitcher.runOnBackground {
                initController.start()
            }
            setupHelpClickListener()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the extra from the new intent, because the lazy credentialUrl has already cached
        // the first intent's value and setIntent is not called.
        coroutineContextSwitcher.runOnBackground {
            validationController.submitOtp(intent.requireStringExtra("param#0789"))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so returning to it tracks it again.
        trackScreen("PISP", "PISP/validation paiement/sms")
    }

    /**
     * Single-transfer layout: the transfer date row is made visible and the standard operation
     * label is used. The SMS description includes the phone number.
     */
    override fun showConfirmation(viewModel: PispDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            binding.smsDataBinding.run {
                pispValidationAmountInclude.amountValue.text = viewModel.amount
                pispFeesValidation.feesValue.text = viewModel.fees
                pispValidationBeneficiaryNameInclude.nameValue.text = viewModel.beneficiaryName
                pispValidationBeneficiaryAccountInclude.accountValue.text = viewModel.beneficiaryAccount
                pispValidationDebitAccountInclude.accountValue.text = viewModel.debitAccount
                pispValidationReasonInclude.reasonValue.text = viewModel.reason
                pispValidationTransferDateInclude.run {
                    dateValueView.text = viewModel.transferDate
                    root.visibility = View.VISIBLE
                }
                pispValidationOperationInclude.operationValue.text = getString(R.string.pisp_validation_operation_value)
            }

            binding.smsInformationBinding.app2appSmsSyncDescription.text =
                    resources.getString(R.string.app2app_sms_sent, phoneNumber)
        }
    }

    /**
     * Cancellation runs in the background while the cancellation screen opens at once, without
     * waiting for it to finish.
     */
    private fun displayCancelled() {
        coroutineContextSwitcher.runOnMain {
            coroutineContextSwitcher.runOnBackground {
                cancellationController.cancel()
            }
            startActivity(PispErrorActivity.cancellationIntent(this@PispSmsValidationActivity))
        }
    }

    /**
     * Sends the user down the same path as a back press: cancel, then the cancellation screen.
     */
    override fun showResendButton() {
        coroutineContextSwitcher.runOnMain {
            displayCancelled()
        }
    }

    /**
     * Opens the help screen with the same phone number that is shown in the SMS description.
     */
    private fun setupHelpClickListener() {
        binding.validationHelpLink.setOnClickListener {
            trackButton("PISP - validation sms - aide")
            startActivity(
                PispHelpSmsValidationActivity.createIntent(this, phoneNumber)
            )
        }
    }

    /**
     * Only hides the fees row; the other rows stay as they are.
     */
    override fun showZeroAmountWarning() {
        coroutineContextSwitcher.runOnMain {
            binding.smsDataBinding.pispFeesValidation.root.visibility = View.GONE
        }
    }

    /**
     * Recurring layout: the frequency, start date and end date rows are shown, the transfer date
     * row is hidden even though its text is still set, and the "new" operation label is used.
     */
    override fun showVariablePaymentConfirmation(viewModel: PispDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            binding.smsDataBinding.run {
                pispValidationAmountInclude.amountValue.text = viewModel.amount
                pispFeesValidation.feesValue.text = viewModel.fees
                pispValidationBeneficiaryNameInclude.nameValue.text = viewModel.beneficiaryName
                pispValidationBeneficiaryAccountInclude.accountValue.text = viewModel.beneficiaryAccount
                pispValidationDebitAccountInclude.accountValue.text = viewModel.debitAccount
                pispValidationReasonInclude.reasonValue.text = viewModel.reason

                pispValidationFrequencyInclude.run {
                    frequencyValue.text = viewModel.frequency
                    root.visibility = View.VISIBLE
                }
                pispValidationStartDateInclude.run {
                    startDateValue.text = viewModel.startDate
                    root.visibility = View.VISIBLE
                }
                pispValidationEndDateInclude.run {
                    endDateValue.text = viewModel.endDate
                    root.visibility = View.VISIBLE
                }
                pispValidationTransferDateInclude.run {
                    dateValueView.text = viewModel.transferDate
                    root.visibility = View.GONE
                }
                pispValidationOperationInclude.operationValue.text =
                        getString(R.string.pisp_validation_operation_new_value)
            }

            binding.smsInformationBinding.app2appSmsSyncDescription.text =
                    resources.getString(R.string.app2app_sms_sent, phoneNumber)
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through its OK button, which has no listener
     * of its own.
     */
    override fun showSuccess() {
        coroutineContextSwitcher.runOnMain {
            AlertDialog.Builder(this@PispSmsValidationActivity)
                .setMessage(getString(R.string.pisp_error_wrong_code_and_retry))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * super is not called, so back never just pops this screen; it always triggers cancellation
     * and opens the cancellation screen.
     */
    override fun onBackPressed() {
        displayCancelled()
    }

    /**
     * Opens the expiry error screen.
     */
    override fun showLoading() {
        coroutineContextSwitcher.runOnMain {
            startActivity(PispErrorActivity.expiryIntent(this@PispSmsValidationActivity))
        }
    }

    /**
     * Opens the technical error screen.
     */
    override fun onCancel() {
        coroutineContextSwitcher.runOnMain {
            startActivity(
                PispErrorActivity.technicalIntent(this@PispSmsValidationActivity)
            )
        }
    }

    /**
     * Opens the wrong-code error screen.
     */
    override fun showError() {
        coroutineContextSwitcher.runOnMain {
            startActivity(
                PispErrorActivity.wrongCodeIntent(this@PispSmsValidationActivity)
            )
        }
    }

    /**
     * finishAffinity also closes the activities below this one that share its affinity in the
     * task, so going back from the confirmation screen does not return into this flow.
     */
    override fun onResend() {
        coroutineContextSwitcher.runOnMain {
            startActivity(PispConfirmationActivity.createIntent(this@PispSmsValidationActivity))
            finishAffinity()
        }
    }

}
