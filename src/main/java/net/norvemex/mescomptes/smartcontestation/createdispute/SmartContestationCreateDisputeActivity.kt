/*
 * Submits a dispute as soon as the screen opens and then shows either its summary or an error.
 * onCreate injects the controller from a feature component, shows flipper child 1, and starts
 * controller.submit() on a background coroutine. The summary and error arrive through the
 * CreateDisputeView methods, and each of them switches to the main thread before touching views.
 * Every way out (back, the validate button, dismissing a dialog) calls finishAffinity. onDestroy
 * disposes the feature component.
 */
package net.norvemex.mescomptes.smartcontestation.createdispute

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.configuration.createdispute.CreateDisputeConfiguration
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputeController
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.CreateDisputeView
import fr.lorveto.smartcontestation.configuration.createdispute.infrastructure.SmartContestationCreateDisputeRecapViewModel as DisputeRecapViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.SmartContestationCreateDisputeBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.smartcontestation.SmartContestationComponent

class SmartContestationCreateDisputeActivity : GreenActivity(), CreateDisputeView {

    @Inject
    lateinit var controller: CreateDisputeController

    private lateinit var binding: SmartContestationCreateDisputeBinding
    /**
     * Tied to this activity. runOnBackground is used only for the controller call, and runOnMain
     * wraps every view update made from the callbacks.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    companion object {
        fun createIntent(context: Context) = Intent(context, SmartContestationCreateDisputeActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the lateinit controller is set before any base-class
        // code runs. Reading it earlier would throw UninitializedPropertyAccessException.
        AppComponentHolder.component.scopeManager.get(SmartContestationComponent::class.java)
            .createDisputeComponent(CreateDisputeConfiguration(this))
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = SmartContestationCreateDisputeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The recap (child 0) is shown once the controller delivers it
        binding.viewFlipper.displayedChild = 1

        // The submit runs off the main thread. Its outcome is handled by showRecap or showError
        // below, and both switch back to main.
        coroutineSwitcher.runOnBackground {
            controller.submit()
        }
    }

    override fun onDestroy() {
        // Release the feature component created in onCreate
        AppComponentHolder.component.scopeManager.disposeComponent(SmartContestationComponent::class.java)
        super.onDestroy()
    }

    override fun showRecap(recapViewModel: DisputeRecapViewModel) {
        coroutineSwitcher.runOnMain {
            // This swaps from the placeholder child 1 to the summary before its fields are filled.
            binding.viewFlipper.displayedChild = 0
            binding.smartContestationCreateDisputeDateCreationTextView.text = recapViewModel.disputeFolderCreationDate
            binding.smartContestationCreateDisputeFolderReferenceTextView.text = recapViewModel.disputeFolderReference
            binding.smartContestationCreateDisputeReasonTextView.text = recapViewModel.selectedReasonLabel
            binding.smartContestationCreateDisputeContestedAmountTextView.text = recapViewModel.amountContested
            binding.smartContestationCreateDisputeDisclaimerTextView.text = recapViewModel.disputeInfo
            // One flag drives both the reason and amount sections. GONE removes them from the
            // layout instead of leaving blank space.
            binding.reasonSectionLayout.visibility =
                if (recapViewModel.displayCardSections) View.VISIBLE else View.GONE
            binding.contestedAmountSectionLayout.visibility =
                if (recapViewModel.displayCardSections) View.VISIBLE else View.GONE
            // This closes this activity and the activities below it in the task that share its
            // affinity, so the user does not land back on earlier steps.
            binding.smartContestationCreateDisputeValidateButton.setOnClickListener {
                finishAffinity()
            }
        }

    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // Once this dialog is shown, dismissing it through dismissDialog ends the whole flow.
            super.showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * Back does not return to the previous step. It closes the flow the same way the validate
     * button does.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun dismissDialog(dialog: DialogInterface) {
        coroutineSwitcher.runOnMain {
            super.dismissDialog(dialog)
            // Dismissing any dialog is terminal, so an error cannot be retried from this screen.
            finishAffinity()
        }
    }
}
