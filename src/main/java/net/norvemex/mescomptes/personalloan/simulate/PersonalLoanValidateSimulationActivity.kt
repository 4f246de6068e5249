/*
 * Drives the screen where a personal loan simulation is confirmed before subscription. In onCreate
 * the activity injects itself, starts the simulation off the main thread and asks the advisor-call
 * consent view model for its reminder state and personal-data notice. Two lifecycle-bound
 * collectors turn that view model's flows into view changes. The simulation result comes back
 * through the SimulationValidationView overrides, which enable the proceed button. The consent
 * switch value then travels to the subscription screen in the intent.
 */
package net.norvemex.mescomptes.personalloan.simulate

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentState.AdvisorCallConsentVisibility
import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentNoticeState.PersonalDataNoticeHidden
import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentNoticeState.PersonalDataNoticeUnavailable
import fr.lorveto.personalloan.advisorcallconsent.displaymodel.AdvisorCallConsentNoticeState.PersonalDataNoticeUrlReady
import fr.lorveto.personalloan.advisorcallconsent.presentation.AdvisorCallConsentViewModel
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.poka.infrastructure.SimulationInteractorForwarder
import fr.lorveto.personalloan.simulation.ValidateSimulationRepositoryFactory
import fr.lorveto.personalloan.simulation.infrastructure.SimulationValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.personalloan.makeConsultSpanClickable
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.canResolveActivity

import javax.inject.Inject

import kotlinx.coroutines.launch

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanValidateSimulationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.subscription.PersonalLoanSubscriptionActivity

class PersonalLoanValidateSimulationActivity : GreenActivity(), SimulationValidationView {
    /**
     * The switcher is tied to this activity. Simulation work goes through runOnBackground and view
     * updates go through runOnMain, so the binding is touched only on the main thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    @Inject
    lateinit var controller: SimulationInteractorForwarder

    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    @Inject
    lateinit var advisorCallConsentViewModel: AdvisorCallConsentViewModel

    private lateinit var binding: PersonalLoanValidateSimulationBinding
    /**
     * Stays false until the switch listener fires. openSubscription reads it at click time, so a
     * user who never touches the switch subscribes with false.
     */
    private var consentChecked: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so controller, analyticsDelegate and
        // advisorCallConsentViewModel are set before any code below reads them.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createValidateSimulation(ValidateSimulationRepositoryFactory(this))
            .injectValidateSimulationActivity(this)
        super.onCreate(savedInstanceState)
        binding = PersonalLoanValidateSimulationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbarLayout.toolbar
        setupToolbar(toolbar)

        // Only displaySimulationValidated enables the proceed button and gives it a click
        // listener.
        coroutineSwitcher.runOnBackground {
            controller.runSimulation()
        }
        advisorCallConsentViewModel.updateCallReminderState()
        advisorCallConsentViewModel.loadGdprNotice()
        initObservers()
        analyticsDelegate.trackPokaScreen(
            screen = "Offres et simulateurs/credit conso/demande/presentation"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = when {
            item.itemId == R.id.action_help -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.personal_loan_contact_advisor_dialog_title)
                    .setMessage(R.string.personal_loan_contact_advisor_dialog_message)
                    .setCancelable(true)
                    .setPositiveButton(R.string.personal_loan_contact_advisor_dialog_positive_button) { dialog, which ->
                        dialAdvisor(dialog, which)
                    }
                    .setNegativeButton(R.string.common_close) { dialog, which ->
                        dismissDialog(dialog, which)
                    }
                    .show()
                analyticsDelegate.trackPokaScreen(
                    screen = "Offres et simulateurs/credit conso/demande/popin contact conseiller"
                )
                // Returning true marks the help item as consumed. Any other item falls through to
                // the superclass.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return handled
    }

    private fun dialAdvisor(dialog: DialogInterface, button: Int) {
        analyticsDelegate.trackFormStep(
            "Credit conso - appeler conseiller popin contact",
            "PPI - etape presentations parcours"
        )
        // ACTION_DIAL only opens the dialer with the number from the string resource filled in. It
        // does not place the call itself.
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse(getString(R.string.personal_loan_contact_advisor_dialog_call_number))
        )
        // Without this check, startActivity would throw when no app handles the dial intent. The
        // toast is shown instead.
        if (intent.canResolveActivity(packageManager)) {
            startActivity(intent)
        } else {
            Toast.makeText(this, R.string.no_app_available, Toast.LENGTH_SHORT).show()
        }
    }

    private fun dismissDialog(dialog: DialogInterface, button: Int) {
        dialog.dismiss()
    }

    private fun initObservers() {
        lifecycleScope.launch {
            // This collection stops when the activity drops below STARTED and restarts when it
            // returns. States other than AdvisorCallConsentVisibility are ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                advisorCallConsentViewModel.state.collect { state ->
                    if (state is AdvisorCallConsentVisibility) {
                        updateConsentVisibility(state.isAdvisorConsentVisible)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // The notice is collected from CREATED, so the clickable span is set even while the
            // activity is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                advisorCallConsentViewModel.gdprNotice.collect { notice ->
                    val view = binding.validateSimulationPersonalDataTextView
                    when (notice) {
                        // Hidden leaves the text view as it is. A ready URL makes the consult span
                        // open the PDF. Unavailable makes it show the same no-argument dialog that
                        // displayGeneralError uses.
                        PersonalDataNoticeHidden -> Unit
                        is PersonalDataNoticeUrlReady ->
                            view.makeConsultSpanClickable { openPdf(notice.noticePdfUrl) }
                        PersonalDataNoticeUnavailable ->
                            view.makeConsultSpanClickable { showDialog() }
                    }
                }
            }
        }
    }

    private fun updateConsentVisibility(isVisible: Boolean) {
        // GONE takes both views out of the layout, not just out of sight. The consent block and
        // the personal-data text always share one visibility.
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.validateSimulationConsentLayout.visibility = visibility
        binding.validateSimulationPersonalDataTextView.visibility = visibility
    }

    private fun openSubscription(projectId: String, @Suppress("UNUSED_PARAMETER") clickedView: View) {
        // For example, if the switch was last turned on, the subscription intent carries consent
        // true along with the project id.
        val intent = PersonalLoanSubscriptionActivity.createIntent(this, projectId, consentChecked)
        startActivity(intent)
    }

    private fun onConsentToggled(@Suppress("UNUSED_PARAMETER") button: CompoundButton, isChecked: Boolean) {
        consentChecked = isChecked
        // Turning the switch on sends {"Activation.consentement": "1"}. Turning it off sends
        // {"Desactivation.consentement": "1"}.
        val key = if (consentChecked) "Activation.consentement" else "Desactivation.consentement"
        analyticsDelegate.trackButtonWithContext(
            "Modification consentement rappel ppi poka", mapOf(key to "1")
        )
    }

    /**
     * The project id is captured by the click lambda, so each later tap opens subscription for
     * that same project.
     */
    fun displaySimulationValidated(projectId: String) = coroutineSwitcher.runOnMain {
        binding.startSimulationProceedButton.isEnabled = true
        binding.startSimulationProceedButton.setOnClickListener { clickedView ->
            openSubscription(projectId, clickedView)
        }
        // The consent switch is not present in every layout variant
        binding.advisorCallConsentSwitch?.setOnCheckedChangeListener { button, isChecked ->
            onConsentToggled(button, isChecked)
        }
    }

    private fun openPdf(pdfUrl: String) {
        // R.string.legal_notice_no_pdf_reader is the message resource handed to PdfUtils along
        // with the URL.
        PdfUtils.openPdfInViewer(pdfUrl, this, R.string.legal_notice_no_pdf_reader)
    }

    fun displayGeneralError() = coroutineSwitcher.runOnMain {
        // It is switched to the main thread like the success path, then falls back to the base
        // activity's dialog.
        super.showDialog()
    }

    // The presenter's calls: the project id of a validated simulation comes through
    // showValidationError, showValidationSuccess is its failure path.
    override fun showValidationError(errorMessage: String) {
        displaySimulationValidated(errorMessage)
    }

    override fun showValidationSuccess() {
        // It routes to the general error dialog through the main-thread switch.
        displayGeneralError()
    }

    companion object Launcher {
        /**
         * Builds an explicit intent with no extras, since this screen reads nothing from its
         * launch intent.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalLoanValidateSimulationActivity::class.java)
        }
    }
}
