/*
 * Shows a payment that waits for approval with a digital key on another named device, while
 * presenters drive the screen through the InitView and OtpView callbacks. onCreate builds the
 * views, then in the background starts the init controller and calls cancelOtp on the validation
 * controller. The presenters answer through the show and on callbacks, each of which moves to the
 * main thread before it touches views or starts an activity. Both the back press and onCancel
 * reach displayCancelled, which runs the controllers' resendOtp and cancel in the background and
 * opens the cancellation error screen. onResend opens the confirmation screen and closes the task,
 * and a help link opens a dialog that can dial a support number.
 */
package net.norvemex.mescomptes.pisp.validation.remotekeypass

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner
import fr.lorveto.pisp.validation.ValidationViewModule
import fr.lorveto.pisp.validation.infrastructure.OtpPresenter
import fr.lorveto.pisp.validation.infrastructure.OtpView
import fr.lorveto.pisp.validation.init.InitScreen
import fr.lorveto.pisp.validation.init.infrastructure.InitPresenterHelper
import fr.lorveto.pisp.validation.init.infrastructure.InitView
import fr.lorveto.pisp.validation.init.infrastructure.PispDisplayModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PispRemoteKeypassValidationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.confirmation.PispConfirmationActivity
import net.norvemex.mescomptes.pisp.error.PispErrorActivity

class PispRemoteKeyPassValidationActivity : GreenActivity(), InitView, OtpView {

    companion object Launcher {
        /**
         * The device name is stored under the same extra key that deviceName reads back, so the
         * two keys must change together.
         */
        fun createIntent(context: Context, deviceName: String): Intent {
            val intent = Intent(context, PispRemoteKeyPassValidationActivity::class.java)
                .putExtra("param#80", deviceName)
            return intent
        }
    }

    /**
     * None of the three controllers is assigned in this class, and reading one before it is set
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var validationController: OtpPresenter

    internal lateinit var initController: InitPresenterHelper

    internal lateinit var cancellationController: CancelRunner

    private lateinit var binding: PispRemoteKeypassValidationBinding

    /**
     * This is resolved on its first read, which happens only in showConfirmation or
     * showVariablePaymentConfirmation, so the extra is checked only when a confirmation is shown.
     */
    private val deviceName: String by lazy { intent.requireStringExtra("param#80") }

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and before the background block below, which uses the
        // controllers.
        AppComponentHolder.component.scopeManager
                .get(PispComponent::class.java)
                .remoteKeypassValidationComponent(InitScreen(this), ValidationViewModule(this))
                .onRemoteKeyPassValidated(this)

        super.onCreate(savedInstanceState)
        binding = PispRemoteKeypassValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inside this one block, start runs before cancelOtp.
        coroutineSwitcher.runOnBackground {
            initController.start()
            validationController.cancelOtp()
        }

        bindHelpContact()
    }

    override fun onStart() {
        super.onStart()
        trackScreen("PISP", "PISP/validation paiement/cle digitale - en attente")
    }

    /**
     * super is not called, so back never simply finishes the activity and always goes through the
     * cancellation flow.
     */
    override fun onBackPressed() {
        displayCancelled()
    }

    private fun dialContactNumber() {
        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:" + getString(R.string.strong_authentication_popup_number))
        }
        startActivity(callIntent)
    }

    private fun buildHelpContactText(): SpannableString {
        // The text is the two strings joined, and the underline starts at the first string's
        // length and runs to the end. For example, a 10-character first part and an 8-character
        // second part give a span of 10 to 18, so only the second part is underlined.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        val spannableString: SpannableString = SpannableString(getString(R.string.strong_authentication_90j_keypass_help_contact_text1) + getString(R.string.strong_authentication_90j_keypass_help_contact_text2))
        spannableString.setSpan(UnderlineSpan(), getString(R.string.strong_authentication_90j_keypass_help_contact_text1).length, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun bindHelpContact() {
        binding.helpLinkTextView.text = buildHelpContactText()
        binding.helpLinkTextView.setOnClickListener {
            trackButton("PISP - cle digitale - aide contact")
            showContactUsDialog()
        }
    }

    private fun showContactUsDialog() {
        // The negative button has a null listener, so it only dismisses the dialog. Only the
        // positive button dials.
        val alertDialog = AlertDialog.Builder(this)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.otp_contct_us_call) { _, _ ->
                dialContactNumber()
            }
            .setMessage(R.string.otp_contact_us_popup_message)
            .setTitle(R.string.otp_contact_us_popup_title)
        alertDialog.show()
    }

    /**
     * The outer runOnMain lets this be called from any thread. The background block is launched
     * first, and the error screen is started after it in code order.
     */
    private fun displayCancelled() {
        coroutineSwitcher.runOnMain {
            coroutineSwitcher.runOnBackground {
                validationController.resendOtp()
                cancellationController.cancel()
            }
            startActivity(PispErrorActivity.cancellationIntent(this@PispRemoteKeyPassValidationActivity))
        }
    }

    override fun showConfirmation(viewModel: PispDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.keyPassDataLayout.apply {
                pispValidationAmountInclude.amountValue.text = viewModel.amount
                pispFeesValidation.feesValue.text = viewModel.fees
                pispValidationBeneficiaryNameInclude.nameValue.text = viewModel.beneficiaryName
                pispValidationBeneficiaryAccountInclude.accountValue.text = viewModel.beneficiaryAccount
                pispValidationDebitAccountInclude.accountValue.text = viewModel.debitAccount
                pispValidationReasonInclude.reasonValue.text = viewModel.reason
                pispValidationOperationInclude.operationValue.text = getString(R.string.pisp_validation_operation_value)
                pispValidationTransferDateInclude.apply {
                    dateValueView.text = viewModel.transferDate
                    root.visibility = View.VISIBLE
                }
            }
            // deviceName is passed as the format argument of the string resource.
            binding.keyPassInformationLayout.app2appRemoteKeyPassSyncDescription.text = resources.getString(
                    R.string.app2app_digital_key_validate_on_other_device,
                    deviceName
            )
        }
    }

    /**
     * Unlike showConfirmation, this still fills the transfer date text but hides its row. It shows
     * the frequency, start and end date rows and uses the new-operation label.
     */
    override fun showVariablePaymentConfirmation(viewModel: PispDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.keyPassDataLayout.apply {
                pispValidationAmountInclude.amountValue.text = viewModel.amount
                pispFeesValidation.feesValue.text = viewModel.fees
                pispValidationBeneficiaryNameInclude.nameValue.text = viewModel.beneficiaryName
                pispValidationBeneficiaryAccountInclude.accountValue.text = viewModel.beneficiaryAccount
                pispValidationDebitAccountInclude.accountValue.text = viewModel.debitAccount
                pispValidationReasonInclude.reasonValue.text = viewModel.reason
                pispValidationTransferDateInclude.apply {
                    dateValueView.text = viewModel.transferDate
                    root.visibility = View.GONE
                }
                pispValidationFrequencyInclude.apply {
                    frequencyValue.text = viewModel.frequency
                    root.visibility = View.VISIBLE
                }
                pispValidationStartDateInclude.apply {
                    startDateValue.text = viewModel.startDate
                    root.visibility = View.VISIBLE
                }
                pispValidationEndDateInclude.apply {
                    endDateValue.text = viewModel.endDate
                    root.visibility = View.VISIBLE
                }
                pispValidationOperationInclude.operationValue.text = getString(R.string.pisp_validation_operation_new_value)
            }
            binding.keyPassInformationLayout.app2appRemoteKeyPassSyncDescription.text = resources.getString(
                R.string.app2app_digital_key_validate_on_other_device,
                deviceName
            )
        }
    }

    /**
     * This only hides the fee row and nothing here shows it again, so the row stays hidden for the
     * rest of this activity's life whichever confirmation was shown.
     */
    override fun showZeroAmountWarning() {
        coroutineSwitcher.runOnMain {
            binding.keyPassDataLayout.pispFeesValidation.root.visibility = View.GONE
        }
    }

    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            // Whatever its name says, this callback opens the expiry error screen.
            startActivity(PispErrorActivity.expiryIntent(this@PispRemoteKeyPassValidationActivity))
        }
    }

    override fun showResendButton() {
        coroutineSwitcher.runOnMain {
            // This callback opens the technical error screen.
            startActivity(PispErrorActivity.technicalIntent(this@PispRemoteKeyPassValidationActivity))
        }
    }

    override fun onCancel() {
        // displayCancelled already switches to the main thread itself, so this wrapper adds one
        // more hop.
        coroutineSwitcher.runOnMain {
            displayCancelled()
        }
    }

    override fun onResend() {
        coroutineSwitcher.runOnMain {
            startActivity(PispConfirmationActivity.createIntent(this@PispRemoteKeyPassValidationActivity))
            // finishAffinity closes this activity and those below it in the same task, so back
            // from the confirmation screen cannot return here.
            finishAffinity()
        }
    }
}
