/*
 * Shows the outcome of a personal-loan simulation and routes the user's next step from it.
 * onCreate attaches a dependency graph in which this activity is both the simulation-result view
 * and the representative-sample view. It then shows a loading child and runs controller.load() off
 * the main thread. Results come back through the overridden view methods at the bottom; each one
 * hops to the main thread via coroutineSwitcher and then binds a view model, reveals the content
 * layout or starts another screen. Edits made in the update-simulation screen return through an
 * activity-result launcher, which reloads on RESULT_OK.
 */
package net.norvemex.mescomptes.personalloan.simulationresult

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.common.simulationresult.SimulationResultViewHolder
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultInteractors
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultView
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResult
import fr.lorveto.personalloan.representativesample.RepresentativeSampleHolder
import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSampleView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.readColorValue
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanSimulationResultBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.loanchoice.PersonalLoanChoiceActivity
import net.norvemex.mescomptes.personalloan.nonpoka.explainprocess.PersonalLoanNonPokaExplainProcessActivity
import net.norvemex.mescomptes.personalloan.simulate.PersonalLoanValidateSimulationActivity
import net.norvemex.mescomptes.personalloan.updatesimulation.PersonalLoanUpdateSimulationActivity

/**
 * Implements both view interfaces so that one instance receives result and sample callbacks; the
 * two holders built in onCreate wrap this same instance.
 */
class PersonalLoanSimulationResultActivity :
    GreenActivity(),
    SimulationResultView,
    RepresentativeSampleView {

    @Inject lateinit var controller: SimulationResultInteractors
    @Inject lateinit var analyticsDelegate: AnalyticsTracker

    /**
     * Shared by the two update buttons and by the positive button of showActionDialog, so every
     * path into the update screen ends in the same reload rule.
     */
    private lateinit var goToUpdateSimulationActivity: ActivityResultLauncher<Intent>
    private lateinit var binding: PersonalLoanSimulationResultBinding
    /**
     * Built at construction, before onCreate. Controller calls go through runOnBackground, and
     * every view update goes through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The graph is attached before super.onCreate. controller and analyticsDelegate are read
        // later in this method and in the listeners, and reading a lateinit property before it is
        // set throws UninitializedPropertyAccessException.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createSimulationResult(SimulationResultViewHolder(this), RepresentativeSampleHolder(this))
            .attachTo(this)

        super.onCreate(savedInstanceState)

        binding = PersonalLoanSimulationResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why this happens in onCreate rather than when a button is tapped.
        registerUpdateLauncher()

        // The eligible and not-eligible button sets each have their own update button; both send
        // the same tracking label and open the same screen.
        binding.loanEligibleButtons.updateSimulationButton.setOnClickListener {
            analyticsDelegate.trackPokaButton("Credit conso - modifier simulation")
            openUpdateSimulation()
        }

        binding.loanNotEligibleButtons.updateSimulationNotEligibleButton.setOnClickListener {
            analyticsDelegate.trackPokaButton("Credit conso - modifier simulation")
            openUpdateSimulation()
        }

        binding.loanNotEligibleButtons.contactLoanSupportButton.setOnClickListener {
            analyticsDelegate.trackPokaButton("Credit conso - contact conseiller resultat simulation")
            showContactDialog()
        }

        binding.personalLoanSimulationResultDetailsInclude.loanTaegIcon.setOnClickListener {
            showInfoDialog(R.string.personal_loan_simulation_result_taeg, R.string.personal_loan_simulation_result_taeg_info)
        }

        binding.personalLoanSimulationResultDetailsInclude.loanTncIcon.setOnClickListener {
            showInfoDialog(R.string.personal_loan_simulation_result_tnc, R.string.personal_loan_simulation_result_tnc_info)
        }

        // The screen starts on the loading child. Only displaySample and displayLocalSample switch
        // to the content layout, so a result bound earlier stays hidden until a sample arrives.
        binding.personalLoanViewFlipper.displayedChild = binding.personalLoanViewFlipper.indexOfChild(binding.personalLoanloadingProgressBar)

        // Runs off the main thread. The answer arrives later through the view overrides, not as a
        // return value.
        coroutineSwitcher.runOnBackground { controller.load() }
    }

    private fun showContactDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.personal_loan_simulation_result_dialog_action_contact_title)
            .setMessage(R.string.personal_loan_simulation_result_dialog_action_contact_info)
            .setPositiveButton(R.string.ok) { _, _ ->
                startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
                // Once the contact screen has been started, the personal-loan root component is
                // released from the scope manager, while this activity itself stays open.
                analyticsDelegate.trackPokaButton("Credit conso - redirection contact")
                AppComponentHolder.component.scopeManager.disposeComponent(PersonalLoanRootComponent::class.java)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
            .also {
                // Tracked right after show() returns, so the popin screen is counted each time it
                // opens, whichever button is pressed next.
                analyticsDelegate.trackPokaScreen(screen = "Offres et simulateurs/credit conso/simulateur/poursuite avec conseiller/popin contact")
            }
    }

    private fun showInfoDialog(titleId: Int, infoId: Int) {
        AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(infoId)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The positive button leads to the update screen through the shared launcher, so confirming a
     * change there reloads this result.
     */
    private fun showActionDialog(infoId: Int, buttonId: Int) {
        AlertDialog.Builder(this)
            .setTitle(R.string.personal_loan_simulation_result_dialog_action_title)
            .setMessage(infoId)
            .setPositiveButton(buttonId) { _, _ -> openUpdateSimulation() }
            .setNegativeButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Receives all four view-model subtypes. Text colours are reset to the theme accent on every
     * bind because showMessage turns them black; without this reset, a reload that turns eligible
     * would keep black values.
     */
    private fun bindSimulationResult(simulation: SimulationResult) {
        binding.personalLoanSimulationResultHeaderInclude.monthlyPaymentValue.setAmount(simulation.monthlyPaymentWithoutInsurance)
        binding.personalLoanSimulationResultHeaderInclude.durationValue.text = simulation.duration
        binding.personalLoanSimulationResultDetailsInclude.loanAmountValue.setAmount(simulation.amount)
        binding.personalLoanSimulationResultDetailsInclude.loanTaegValue.text = simulation.taeg
        binding.personalLoanSimulationResultDetailsInclude.loanTncValue.text = simulation.tnc
        binding.personalLoanSimulationResultDetailsInclude.loanGlobalAmountValue.setAmount(simulation.globalAmount)
        binding.personalLoanSimulationResultDetailsInclude.loanInterestAmountValue.setAmount(simulation.interestAmount)
        binding.personalLoanSimulationResultDetailsInclude.loanAdministrativeIcon.visibility = if (simulation.isFreeOfAdministrativeFees) { View.VISIBLE } else { View.GONE }
        binding.personalLoanSimulationResultDetailsInclude.loanTaegPromoOffer.visibility = if (simulation.shouldShowPromoOffer) { View.VISIBLE } else { View.GONE }
        // For the eligible outcomes, this visibility is overwritten straight afterwards by
        // showSimulationTitle, which hides the message. Only the not-eligible paths keep what
        // shouldShowErrorMessage decides.
        binding.loanNotEligibleMessage.visibility = if (!simulation.shouldShowErrorMessage) { View.GONE } else { View.VISIBLE }
       binding.personalLoanSimulationResultHeaderInclude.monthlyPaymentValue.setTextColor(readColorValue(R.attr.colorAccent))
       binding.personalLoanSimulationResultHeaderInclude.durationValue.setTextColor(readColorValue(R.attr.colorAccent))

        if (simulation.isFreeOfAdministrativeFees) {
            val text = resources.getString(R.string.personal_loan_simulation_result_administrative_fees_free)
            binding.personalLoanSimulationResultDetailsInclude.loanAdministrativeFeesValue.text = text
            binding.personalLoanSimulationResultDetailsInclude.loanAdministrativeFeesValue.contentDescription = text
        } else {
            binding.personalLoanSimulationResultDetailsInclude.loanAdministrativeFeesValue.setAmount(simulation.administrativeFees)
        }

        // Tracked on every bind, so each reload after an update counts the result screen again.
        analyticsDelegate.trackPokaEligibilityScreen("Offres et simulateurs/credit conso/simulateur/resultat simulation")
    }

    private fun showSimulationTitle() {
        // Index 0 is the button set for the eligible outcomes, and index 1 is the set that
        // showMessage selects for the not-eligible ones.
        binding.personalLoanButtonsViewFlipper.displayedChild = 0
        binding.loanNotEligibleMessage.visibility = View.GONE
        binding.personalLoanSimulationResultHeaderInclude.resultTitle.text = getString(R.string.personal_loan_simulation_result_title)
    }

    private fun showMessage(message: String) {
        binding.loanNotEligibleMessage.text = message
        // Black headline values mark a not-eligible result; the next bindSimulationResult restores
        // the accent colour.
        binding.personalLoanSimulationResultHeaderInclude.monthlyPaymentValue.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.personalLoanSimulationResultHeaderInclude.durationValue.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.personalLoanButtonsViewFlipper.displayedChild = 1
    }

    private fun registerUpdateLauncher() {
        goToUpdateSimulationActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reloads, so back or cancel keeps the current result. The flipper
                // is not reset to loading, so the old values stay visible until the new ones are
                // bound.
                coroutineSwitcher.runOnBackground { controller.load() }
            }
        }
    }

    private fun openUpdateSimulation() {
        goToUpdateSimulationActivity.launch(PersonalLoanUpdateSimulationActivity.createIntent(this))
    }

    /**
     * Any dismissal reported through this override finishes the screen. The local info, contact
     * and action dialogs dismiss themselves directly and do not pass through it.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        finish()
    }

    /**
     * Here Continue goes straight to the explain-process screen without any controller call.
     * setOnClickListener replaces any listener left by an earlier display.
     */
    fun displayEligibleWithMaximumLimitReachedSimulation(viewModel: SimulationResult.SimulationEligibleWithMaximumLimitReachedViewModel) {
        coroutineSwitcher.runOnMain {
            bindSimulationResult(viewModel)
            showSimulationTitle()
            binding.loanEligibleButtons.continueLoanButton.setOnClickListener {
                analyticsDelegate.trackPokaButton("Credit conso - poursuivre demande")
                startActivity(PersonalLoanNonPokaExplainProcessActivity.createIntent(this@PersonalLoanSimulationResultActivity))
            }
        }
    }

    /**
     * Puts the supplied sample text in place and switches the main flipper from loading to
     * content.
     */
    fun displaySample(message: String) {
        coroutineSwitcher.runOnMain {
            binding.personalLoanSimulationRepresentativeSampleInclude.personalLoanRepresentativeSampleValue.text = message
            binding.personalLoanViewFlipper.displayedChild = binding.personalLoanViewFlipper.indexOfChild(binding.personalLoanSimulationLinearLayout)
        }
    }

    /**
     * Here Continue calls controller.refresh() in the background rather than starting a screen;
     * whatever follows comes back through the view overrides.
     */
    fun displayEligibleSimulation(viewModel: SimulationResult.SimulationEligibleViewModel) {
        coroutineSwitcher.runOnMain {
            bindSimulationResult(viewModel)
            showSimulationTitle()
            binding.loanEligibleButtons.continueLoanButton.setOnClickListener {
                analyticsDelegate.trackPokaButton("Credit conso - poursuivre demande")
                coroutineSwitcher.runOnBackground { controller.refresh() }
            }
        }
    }

    fun displayInitJourney() {
        coroutineSwitcher.runOnMain {
            Toast.makeText(this@PersonalLoanSimulationResultActivity, " Init Multi loan JOURNEY", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Tapping the message opens the increase-amount action dialog, whose positive button leads to
     * the update screen.
     */
    fun displayNotEligibleIncreaseAmountSimulation(viewModel: SimulationResult.SimulationNotEligibleIncreaseAmountViewModel) {
        coroutineSwitcher.runOnMain {
            bindSimulationResult(viewModel)
            showMessage(viewModel.message)
            binding.loanNotEligibleMessage.setOnClickListener { showActionDialog(R.string.personal_loan_simulation_result_dialog_action_increase_amount_info, R.string.personal_loan_simulation_result_dialog_action_increase_amount_button) }
        }
    }

    /**
     * Same as the increase path, but with the reduce-amount texts in the action dialog.
     */
    fun displayNotEligibleReduceAmountSimulation(viewModel: SimulationResult.SimulationNotEligibleReduceAmountViewModel) {
        coroutineSwitcher.runOnMain {
            bindSimulationResult(viewModel)
            showMessage(viewModel.message)
            binding.loanNotEligibleMessage.setOnClickListener { showActionDialog(R.string.personal_loan_simulation_result_dialog_action_reduce_amount_info, R.string.personal_loan_simulation_result_dialog_action_reduce_amount_button) }
        }
    }

    fun displayExplain() {
        coroutineSwitcher.runOnMain {
            startActivity(PersonalLoanValidateSimulationActivity.createIntent(this@PersonalLoanSimulationResultActivity))
        }
    }

    fun displayChoice() {
        coroutineSwitcher.runOnMain {
            startActivity(PersonalLoanChoiceActivity.createIntent(this@PersonalLoanSimulationResultActivity))
        }
    }

    /**
     * Uses the dialog provided by GreenActivity.
     */
    fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            super.showDialog()
        }
    }

    fun displayLocalSample() {
        coroutineSwitcher.runOnMain {
            binding.personalLoanSimulationRepresentativeSampleInclude.personalLoanRepresentativeSampleValue.text = getString(R.string.personal_loan_representative_sample)
            binding.personalLoanViewFlipper.displayedChild = binding.personalLoanViewFlipper.indexOfChild(binding.personalLoanSimulationLinearLayout)
        }
    }

    // The presenters' calls, led to the screen's display methods. After Continue, the
    // interactor's navigate answers by offer code: "I" or no multi-offer flag (showLoading) opens
    // the explain screen, "C" (hideLoading) the loan choice, "M" (showContent) the multi-loan
    // journey.
    override fun showEligibleResult(viewModel: SimulationResult.SimulationEligibleViewModel) = displayEligibleSimulation(viewModel)
    /**
     * The presenter's rejected and conditional results map to the maximum-limit and reduce-amount
     * displays, and the not-eligible result maps to the increase-amount display.
     */
    override fun showRejectedResult(viewModel: SimulationResult.SimulationEligibleWithMaximumLimitReachedViewModel) = displayEligibleWithMaximumLimitReachedSimulation(viewModel)
    override fun showConditionalResult(viewModel: SimulationResult.SimulationNotEligibleReduceAmountViewModel) = displayNotEligibleReduceAmountSimulation(viewModel)
    override fun showNotEligibleResult(viewModel: SimulationResult.SimulationNotEligibleIncreaseAmountViewModel) = displayNotEligibleIncreaseAmountSimulation(viewModel)
    override fun showError() = displayGeneralError()
    override fun showLoading() = displayExplain()
    override fun hideLoading() = displayChoice()
    override fun showContent() = displayInitJourney()
    // A loan without a representative sample of its own shows the local text.
    override fun showText(text: String) = displaySample(text)
    /**
     * Fills the sample field with the local string resource and reveals the content layout, just
     * as displaySample does with supplied text.
     */
    override fun hideSample() = displayLocalSample()

    companion object {

        // The intent carries no extras; the screen obtains all of its data through
        // controller.load() in onCreate.
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalLoanSimulationResultActivity::class.java)
        }
    }
}
