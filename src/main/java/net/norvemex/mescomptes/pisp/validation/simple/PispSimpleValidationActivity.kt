/*
 * Shows a payment for validation without strong authentication and lets the user validate or
 * cancel it. In onCreate, the activity hands itself to the PISP validation component, inflates its
 * layout and starts the init helper on a background context. The InitView methods, such as
 * showConfirmation, switch to the main context before they fill in the payment fields. Validating
 * opens the confirmation screen and clears the task. Cancel, back and onCancel all run the cancel
 * runner in the background and open the error screen.
 */
package net.norvemex.mescomptes.pisp.validation.simple

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner
import fr.lorveto.pisp.validation.ValidationViewHolder
import fr.lorveto.pisp.validation.infrastructure.ValidationEvents
import fr.lorveto.pisp.validation.init.InitScreen
import fr.lorveto.pisp.validation.init.infrastructure.InitPresenterHelper
import fr.lorveto.pisp.validation.init.infrastructure.InitView
import fr.lorveto.pisp.validation.init.infrastructure.PispDisplayModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PispValidationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.confirmation.PispConfirmationActivity
import net.norvemex.mescomptes.pisp.error.PispErrorActivity

class PispSimpleValidationActivity : GreenActivity(), ValidationEvents, InitView {
    companion object {
        /**
         * The intent carries no extras, so callers pass no payment data through it.
         */
        fun createIntent(context: Context) = Intent(context, PispSimpleValidationActivity::class.java)
    }

    @Inject
    lateinit var initController: InitPresenterHelper

    @Inject
    lateinit var cancellationController: CancelRunner

    lateinit var binding: PispValidationBinding
    /**
     * Created when the activity is constructed and bound to this activity; every later background
     * and main-thread hop in this class goes through it.
     */
    private val lifecycleContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Hands this activity to the validation component built from the init screen and view
        // holder. This happens before super.onCreate and before initController is read below.
        AppComponentHolder.component.scopeManager.get(PispComponent::class.java)
            .simpleValidationComponent(InitScreen(this), ValidationViewHolder(this))
                .onSimpleValidated(this)

        super.onCreate(savedInstanceState)

        // binding must be assigned before setupClickListeners and any InitView callback, since
        // they all read it.
        binding = PispValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Init work runs off the main thread, which is why each view-updating callback here wraps
        // its body in runOnMain.
        lifecycleContextSwitcher.runOnBackground {
            initController.start()
        }
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen from another activity logs it again.
        trackScreen("PISP", "PISP/validation paiement/authentification non forte")
    }

    fun setupClickListeners() {
        // The validate button reuses onResend, so it behaves exactly like a resend event.
        binding.pispValidationWithoutStrongAuthValidateButton.setOnClickListener { onResend() }
        // The cancel button takes the same path as the system back action.
        binding.pispValidationWithoutStrongAuthCancelButton.setOnClickListener { onBackPressed() }
    }

    override fun showConfirmation(viewModel: PispDisplayModel) {
        lifecycleContextSwitcher.runOnMain {
            binding.pispValidationWithoutStrongAuthInformationLayout.apply {
                pispValidationAmountInclude.amountValue.text = viewModel.amount
                pispFeesValidation.feesValue.text = viewModel.fees
                pispValidationBeneficiaryNameInclude.nameValue.text = viewModel.beneficiaryName
                pispValidationBeneficiaryAccountInclude.accountValue.text = viewModel.beneficiaryAccount
                pispValidationDebitAccountInclude.accountValue.text = viewModel.debitAccount
                pispValidationTransferDateInclude.dateValueView.text = viewModel.transferDate
                pispValidationReasonInclude.reasonValue.text = viewModel.reason
            }
        }
    }

    fun displayCancelled() {
        lifecycleContextSwitcher.runOnMain {
            // Cancellation is launched in the background and is not awaited, so tracking and
            // navigation go ahead at once.
            lifecycleContextSwitcher.runOnBackground {
                cancellationController.cancel()
            }
            trackButton("PISP - authentification - refuser")
            // This activity is not finished here, unlike in onResend.
            startActivity(PispErrorActivity.cancellationIntent(this@PispSimpleValidationActivity))
        }
    }


    override fun showZeroAmountWarning() {
        lifecycleContextSwitcher.runOnMain {
            // GONE also removes the fees row from the layout, so the rows below move up.
            binding.pispValidationWithoutStrongAuthInformationLayout.pispFeesValidation.root.visibility = View.GONE
        }
    }
    override fun showVariablePaymentConfirmation(viewModel: PispDisplayModel) {
        // Same display as the regular confirmation
        showConfirmation(viewModel)
    }

    override fun onResend() {
        lifecycleContextSwitcher.runOnMain {
            trackButton("PISP - authentification - valider")
            startActivity(PispConfirmationActivity.createIntent(this@PispSimpleValidationActivity))
            // finishAffinity closes this activity and those below it in the task, so back from the
            // confirmation screen does not return here.
            finishAffinity()
        }
    }

    /**
     * The system back action cancels the payment instead of simply closing the screen.
     */
    override fun onBackPressed() = displayCancelled()

    override fun onCancel() = displayCancelled()
}
