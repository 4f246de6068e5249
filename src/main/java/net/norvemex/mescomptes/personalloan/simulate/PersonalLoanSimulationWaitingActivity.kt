/*
 * Shows a waiting screen while a personal loan simulation runs, then opens the result screen or an
 * error dialog. onCreate injects the dependencies, builds the view, starts a
 * PersonalLoanWaitingController, runs the presenter's execute on a background context and
 * registers the result launcher. The SimulationView callbacks showNextStep and showError pass the
 * outcome to the controller on the main thread. The controller answers through
 * onDisplaySimulationEvent or onDisplayGeneralErrorEvent, and leaving the result screen or
 * dismissing the dialog finishes this activity.
 */
package net.norvemex.mescomptes.personalloan.simulate

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.simulation.SimulationViewHolder
import fr.lorveto.personalloan.simulation.infrastructure.SimulationInteractorPresenter
import fr.lorveto.personalloan.simulation.infrastructure.SimulationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PersonalLoanSimulationWaitingBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.simulationresult.PersonalLoanSimulationResultActivity

class PersonalLoanSimulationWaitingActivity : GreenActivity(), SimulationView {
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    @Inject
    lateinit var controller: SimulationInteractorPresenter

    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    private lateinit var binding: PersonalLoanSimulationWaitingBinding

    private lateinit var viewController: PersonalLoanWaitingController

    private fun registerResultLauncher() {
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            this.finishOnResult(result)
        }
    }

    /**
     * Any result, including a cancel, closes the waiting screen, so it is not shown again when the
     * user comes back.
     */
    private fun finishOnResult(@Suppress("UNUSED_PARAMETER") result: ActivityResult) {
        finish()
    }

    /**
     * Dismissing the error dialog closes this screen as well as the dialog.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, because controller and analyticsDelegate are lateinit and are read
        // later in this method.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createSimulate(SimulationViewHolder(this))
            .bind(this)
        super.onCreate(savedInstanceState)
        analyticsDelegate.trackPokaScreen(screen = "Offres et simulateurs/credit conso/simulateur/analyse en cours")

        binding = PersonalLoanSimulationWaitingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        // The controller works in the switcher's scope on the Default dispatcher, so both
        // callbacks switch back to main themselves.
        viewController = PersonalLoanWaitingController(
            coroutineContextSwitcher.scope,
            Dispatchers.Default,
            ::onDisplaySimulationEvent,
            ::onDisplayGeneralErrorEvent
        )

        viewController.init()
        // execute runs off the main thread, and the view callbacks it may trigger return through
        // runOnMain.
        coroutineContextSwitcher.runOnBackground {
            controller.execute()
        }
        // Registration happens inside onCreate, before the activity is started, which
        // registerForActivityResult requires.
        registerResultLauncher()
    }

    override fun showError() {
        coroutineContextSwitcher.runOnMain {
            viewController.registerErrorEvent()
        }
    }

    private fun onDisplayGeneralErrorEvent() {
        coroutineContextSwitcher.runOnMain {
            // The dialog must be shown from the main thread, hence the switch.
            super.showDialog()
        }
    }

    private fun onDisplaySimulationEvent() {
        coroutineContextSwitcher.runOnMain {
            activityResultLauncher.launch(PersonalLoanSimulationResultActivity.createIntent(this@PersonalLoanSimulationWaitingActivity))
        }
    }

    override fun showNextStep() {
        coroutineContextSwitcher.runOnMain {
            viewController.registerSuccessEvent()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalLoanSimulationWaitingActivity::class.java)
        }
    }
}
