/*
 * Shows the outcome of a personal-loan simulation and routes the user onward from it. In onCreate
 * the screen builds its component from the shared PersonalLoanRootComponent scope, passing itself
 * as the view, and then starts the injected ResultScreenCoordinator on a background coroutine. The
 * ResultView and RepresentativeSampleView callbacks at the end forward to display methods, and
 * each of these hops to the main thread before touching views. Which result method runs decides
 * what the shared action button does: it either stops the coordinator or opens a contact dialog
 * that leaves for the contact screen and disposes the loan scope.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.result

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.nonpoka.result.infrastructure.PersonalLoanNonPokaResultViewModel
import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultScreenCoordinator
import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultView
import fr.lorveto.personalloan.representativesample.RepresentativeSampleHolder
import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSampleView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.readColorValue
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanNonPokaResultBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.loanchoice.PersonalLoanChoiceActivity
import net.norvemex.mescomptes.personalloan.nonpoka.explainprocess.PersonalLoanNonPokaExplainProcessActivity
import javax.inject.Inject

class PersonalLoanNonPokaResultActivity : GreenActivity(), ResultView, RepresentativeSampleView {

    /**
     * Tied to this activity's lifecycle, it runs coordinator work off the main thread and sends
     * view updates back with runOnMain, since the callbacks can arrive from the background
     * coroutine started in onCreate.
     */
    private val coroutineSwitcher =
        LifecycleCoroutineContextSwitcher.createForActivity(this)


    /**
     * Started once in onCreate and stopped from the eligible result's action button, both on the
     * background side of the switcher.
     */
    @Inject
    lateinit var controller: ResultScreenCoordinator

    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker


    /**
     * Assigned in onCreate before the coordinator starts, so callbacks that start from it find the
     * views ready; any earlier read throws, as for every lateinit.
     */
    private lateinit var binding: PersonalLoanNonPokaResultBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter and the sample holder both receive this activity as their view, and
        // injection sets controller and analyticsDelegate before super.onCreate runs.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createResult(PersonalLoanNonPokaResultPresenter(this), RepresentativeSampleHolder(this))
            .inject(this)


        super.onCreate(savedInstanceState)

        binding = PersonalLoanNonPokaResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Child 1 stays on screen until one of the result methods binds data and flips to child 0.
        binding.resultViewFlipper.displayedChild = 1
        val toolbar: Toolbar = binding.initToolbar.toolbar
        setupToolbar(toolbar)

        bindClickListeners()


        // Launched last, after the binding, toolbar and static listeners are in place, so a fast
        // callback cannot reach unset views.
        coroutineSwitcher.runOnBackground { controller.start() }
    }

    /**
     * Eligible path: binds the same header and details as displayResult, but the action button
     * stops the coordinator instead of offering contact.
     */
    fun displayResultAndContinueProcess(viewModel: PersonalLoanNonPokaResultViewModel) {
        coroutineSwitcher.runOnMain {
            analyticsDelegate.trackNonPokaEligibilityScreen("Offres et simulateurs/credit conso/simulateur/resultat simulation")
            bindResultHeader(viewModel)
            bindResultDetails(viewModel)

            // This replaces any listener set earlier, so the button follows whichever result
            // method ran last.
            binding.nonPokaResultButtons.actionButton.setOnClickListener {
                analyticsDelegate.trackNonPokaButton("Credit conso - poursuivre demande")
                coroutineSwitcher.runOnBackground { controller.stop() }
            }

            binding.resultViewFlipper.displayedChild = 0
        }
    }


    fun displayInitJourney() {
        coroutineSwitcher.runOnMain {


            Toast.makeText(this@PersonalLoanNonPokaResultActivity, " Init Multi loan JOURNEY", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Non-eligible path: the action button opens the contact dialog, and confirming it leaves for
     * the contact screen.
     */
    fun displayResult(viewModel: PersonalLoanNonPokaResultViewModel) {
        coroutineSwitcher.runOnMain {
            analyticsDelegate.trackNonPokaEligibilityScreen("Offres et simulateurs/credit conso/simulateur/resultat simulation")
            bindResultHeader(viewModel)
            bindResultDetails(viewModel)


            binding.nonPokaResultButtons.actionButton.setOnClickListener {
                analyticsDelegate.trackNonPokaButton("PPI - simulation contacter conseiller")
                showContactDialog()
            }

            binding.resultViewFlipper.displayedChild = 0

        }
    }

    /**
     * Overwrites the representative-sample text with the message received from the sample
     * callback.
     */
    fun displaySample(message: String) {
        coroutineSwitcher.runOnMain {
            binding.representativeSample.personalLoanRepresentativeSampleValue.text = message
        }
    }

    /**
     * Falls back to the bundled string resource when no sample text is to be shown.
     */
    fun displayLocalSample() {
        coroutineSwitcher.runOnMain {
            binding.representativeSample.personalLoanRepresentativeSampleValue.text =
                getString(R.string.personal_loan_representative_sample)
        }
    }

    /**
     * Starts the explain screen without finishing this one, so Back returns here; displayChoice
     * below does the same.
     */
    fun displayExplain() {
        coroutineSwitcher.runOnMain {
            startActivity(
                PersonalLoanNonPokaExplainProcessActivity.createIntent(
                    this@PersonalLoanNonPokaResultActivity
                )
            )
        }
    }

    fun displayChoice() {
        coroutineSwitcher.runOnMain {
            startActivity(PersonalLoanChoiceActivity.createIntent(this@PersonalLoanNonPokaResultActivity))
        }

    }

    /**
     * Shows the base class's dialog on the main thread, because close can be called from the
     * background coroutine.
     */
    fun displayGeneralError() {
        coroutineSwitcher.runOnMain { super.showDialog() }
    }

    /**
     * The screen is tracked when the dialog opens, not when it is confirmed. OK calls
     * onContactConfirmed, while Cancel only closes the dialog.
     */
    private fun showContactDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.personal_loan_simulation_result_dialog_action_contact_title)
            .setMessage(R.string.personal_loan_simulation_result_dialog_action_contact_info)
            .setPositiveButton(R.string.ok, this::onContactConfirmed)
            .setNegativeButton(R.string.cancel, null)
            .show()

        analyticsDelegate.trackProjectTypeScreen(
            "Offres",
            "Offres et simulateurs/credit conso/simulateur/poursuite avec conseiller/popin contact"
        )
    }

    /**
     * Shared by the TAEG and TNC icons; the single OK button only dismisses, with no other effect.
     */
    private fun showInfoDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        AlertDialog.Builder(this)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Whenever the base class dismisses a dialog through this hook, the screen also goes back, so
     * the user leaves the result after closing it.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        onBackPressed()
    }

    private fun onTaegClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showInfoDialog(R.string.personal_loan_simulation_result_taeg, R.string.personal_loan_simulation_result_taeg_info)
    }

    private fun onTncClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showInfoDialog(R.string.personal_loan_simulation_result_tnc, R.string.personal_loan_simulation_result_tnc_info)
    }

    /**
     * Opens the home screen on the CONTACT drawer item, then disposes the
     * PersonalLoanRootComponent scope, the one onCreate drew its component from.
     */
    private fun onContactConfirmed(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
        analyticsDelegate.trackNonPokaButton("Credit conso - redirection contact")
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
        // Dispose all the personal loan sub components
        AppComponentHolder.component.scopeManager.disposeComponent(PersonalLoanRootComponent::class.java)
    }

    /**
     * Monthly payment and duration both take the theme's colorAccent, resolved at bind time
     * through readColorValue.
     */
    private fun bindResultHeader(viewModel: PersonalLoanNonPokaResultViewModel) {
        binding.resultHeader.resultTitle.text = viewModel.headerTitle
        binding.resultHeader.monthlyPaymentValue.setAmount(viewModel.monthlyPaymentWithoutInsurance)
        binding.resultHeader.durationValue.text = viewModel.duration
        binding.resultHeader.monthlyPaymentValue.setTextColor(readColorValue(R.attr.colorAccent))
        binding.resultHeader.durationValue.setTextColor(readColorValue(R.attr.colorAccent))
    }

    /**
     * Amount-like fields go through setAmount, while TAEG and TNC are shown as the strings the
     * view model already holds.
     */
    private fun bindResultDetails(viewModel: PersonalLoanNonPokaResultViewModel) {
        binding.resultDetails.loanAmountValue.setAmount(viewModel.amount)

        binding.resultDetails.loanTaegValue.text = viewModel.taeg


        binding.resultDetails.loanTaegPromoOffer.visibility =
            if (viewModel.shouldShowPromoOffer) View.VISIBLE else View.GONE

        binding.resultDetails.loanTncValue.text = viewModel.tnc

        binding.resultDetails.loanGlobalAmountValue.setAmount(viewModel.globalAmount)

        binding.resultDetails.loanInterestAmountValue.setAmount(viewModel.interestAmount)

        // One flag drives both the icon and the text: true shows the icon plus the "free" string,
        // also used as contentDescription, and false hides the icon and shows administrativeFees
        // as an amount.
        binding.resultDetails.loanAdministrativeIcon.visibility =
            if (viewModel.isFreeOfAdministrativeFees) View.VISIBLE else View.GONE
        if (viewModel.isFreeOfAdministrativeFees) {
            val freeText =
                resources.getString(R.string.personal_loan_simulation_result_administrative_fees_free)
            binding.resultDetails.loanAdministrativeFeesValue.text = freeText
            binding.resultDetails.loanAdministrativeFeesValue.contentDescription = freeText
        } else {
            binding.resultDetails.loanAdministrativeFeesValue.setAmount(viewModel.administrativeFees)
        }
        // The button label comes from the view model, while its click action is set by whichever
        // result method called this.
        binding.nonPokaResultButtons.actionButton.text = viewModel.continueButtonTitle
    }

    /**
     * These listeners are set once in onCreate and do not depend on the result; the action button
     * is wired later, per result.
     */
    private fun bindClickListeners() {
        binding.nonPokaResultButtons.modifySimulationButton.setOnClickListener {
            onModifySimulationClick(
                it
            )
        }

        binding.resultDetails.loanTaegIcon.setOnClickListener { onTaegClick(it) }
        binding.resultDetails.loanTncIcon.setOnClickListener { onTncClick(it) }
    }

    /**
     * Modifying the simulation is a plain Back, after tracking the tap, so the previous screen is
     * where the user edits it.
     */
    private fun onModifySimulationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        analyticsDelegate.trackNonPokaButton("Credit conso - modifier simulation")

        onBackPressed()
    }


    // The presenter's calls, led to the screen's display methods. After Continue, the interactor
    // answers by offer code: "I" or no multi-offer flag (navigateBack) opens the explain screen,
    // "C" (showContactScreen) the loan choice, "M" (navigateToSimulation) the multi-loan journey;
    // a missing input or failed call (close) shows the error.
    override fun showEligibleResult(result: PersonalLoanNonPokaResultViewModel) = displayResultAndContinueProcess(result)
    override fun showNoEligibleResult(result: PersonalLoanNonPokaResultViewModel) = displayResult(result)
    override fun navigateBack() = displayExplain()
    override fun showContactScreen() = displayChoice()
    override fun navigateToSimulation() = displayInitJourney()
    override fun close() = displayGeneralError()
    // A loan without a representative sample of its own shows the local text.
    override fun showText(text: String) = displaySample(text)
    override fun hideSample() = displayLocalSample()

    companion object {
        // The intent carries no extras, because the screen gets its data from the injected
        // coordinator after start.
        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalLoanNonPokaResultActivity::class.java)
        }
    }
}
