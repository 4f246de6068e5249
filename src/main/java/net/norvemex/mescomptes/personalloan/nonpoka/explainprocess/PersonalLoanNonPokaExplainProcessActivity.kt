/*
 * Presents the explanation step of a loan request. On creation it injects its dependencies, builds
 * its content and starts a simulation on a background coroutine. The controller answers through
 * the SimulationValidationView callbacks, which switch to the main thread. Success enables the
 * continue button, which opens the subscription screen with the project id, and failure shows a
 * dialog.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.explainprocess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.poka.infrastructure.SimulationInteractorForwarder
import fr.lorveto.personalloan.simulation.ValidateSimulationRepositoryFactory
import fr.lorveto.personalloan.simulation.infrastructure.SimulationValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PersonalLoanNonPokaExplainProcessBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.PersonalLoanNonPokaSubscriptionActivity

class PersonalLoanNonPokaExplainProcessActivity : GreenActivity(), SimulationValidationView {

	/**
	 * Both fields are set by inject in onCreate and must not be read before that call.
	 */
	@Inject
	internal lateinit var controller: SimulationInteractorForwarder
	@Inject
	internal lateinit var analyticsDelegate: AnalyticsTracker

	/**
	 * Created at construction with this activity, so it exists before onCreate schedules any work
	 * on it.
	 */
	private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)
	private lateinit var binding: PersonalLoanNonPokaExplainProcessBinding

	companion object Launcher {
		fun createIntent(context: Context): Intent {
			return Intent(context, PersonalLoanNonPokaExplainProcessActivity::class.java)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs first in onCreate, so controller is already set when the background
		// simulation starts below.
		AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
				.createExplainProcess(ValidateSimulationRepositoryFactory(this))
				.inject(this)
		super.onCreate(savedInstanceState)
		binding = PersonalLoanNonPokaExplainProcessBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setupToolbar(binding.toolbar.toolbar)
		// The display methods below switch to the main thread before touching binding, since the
		// callbacks may arrive from this background work.
		coroutineSwitcher.runOnBackground { controller.runSimulation() }
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so returning from the subscription screen tracks this screen again.
		analyticsDelegate.trackProjectTypeScreen(
				"Offres", "Offres/credit conso/demande non poka/presentation")
	}

	fun displaySimulationValidated(projectId: String) {
		coroutineSwitcher.runOnMain {
			// The button becomes usable only once a project id is known, and a repeated call just
			// replaces the click listener.
			binding.continueButton.isEnabled = true
			binding.continueButton.setOnClickListener {
				trackButton("PPI non poka - explication parcours Poursuivre")
				startActivity(PersonalLoanNonPokaSubscriptionActivity.createIntent(
						this@PersonalLoanNonPokaExplainProcessActivity, projectId))
			}
		}
	}

	fun displayGeneralError() {
		coroutineSwitcher.runOnMain { super.showDialog() }
	}

	// The presenter's calls: the project id of a validated simulation comes through
	// showValidationError, showValidationSuccess is its failure path.
	override fun showValidationError(errorMessage: String) = displaySimulationValidated(errorMessage)
	override fun showValidationSuccess() = displayGeneralError()
}
