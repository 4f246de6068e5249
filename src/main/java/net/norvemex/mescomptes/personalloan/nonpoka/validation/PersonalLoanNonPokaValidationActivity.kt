/*
 * Runs the confirmation step of a personal loan request, where the user either signs now or
 * defers. onCreate fills the injected fields from the personal loan scope and then wires the two
 * buttons. Signing reads the process id and calls the sign interactor off the main thread. The
 * interactor answers through the ProductSignView overrides at the bottom, which switch back to
 * main and open a contract summary, a not-eligible screen or an error. Each navigation out of the
 * screen goes through startAndClearTask, which also disposes the personal loan component.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.validation

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignView
import fr.lorveto.personalloan.common.AnalyticsTracker
import fr.lorveto.personalloan.validation.infrastructure.ProcessIdProvider
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanValidationBinding
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.demat.waitingcontract.WaitingContractNotEligibleActivity
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent

class PersonalLoanNonPokaValidationActivity : GreenActivity(), ProductSignView {
    @Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    @Inject
    lateinit var validationController: ProcessIdProvider

    @Inject
    lateinit var productSignController: ProductSignInteractorWrapper

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, PersonalLoanNonPokaValidationActivity::class.java)
    }

    /**
     * Built from this activity so its work follows the activity lifecycle; runOnBackground keeps
     * signing off the UI thread, runOnMain brings interactor callbacks back to it.
     */
    private val coroutineSwitcher: CoroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    private lateinit var binding: PersonalLoanValidationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before the rest of
        // onCreate and any later callback uses them; ProductSignModule receives this activity as
        // the view the interactor reports to.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
                .createProductSignValidation(ProductSignModule(this))
                .visit(this)
        super.onCreate(savedInstanceState)
        binding = PersonalLoanValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListeners()
    }

    private fun initListeners() {
        binding.personalLoanValidationButton.setOnClickListener(this::onSignClicked)
        binding.personalLoanSignLaterButton.setOnClickListener(this::onSignLaterClicked)
    }

    private fun onSignClicked(view: View) {
        // The tap is tracked as soon as it happens, before signing starts and whatever its
        // outcome.
        trackButton("PPI non poka - confirmation poursuivre vers signature")
        // No result is returned here: the outcome arrives later through openSignatureFlow,
        // showNoSignatureNeeded or showError.
        coroutineSwitcher.runOnBackground {
            productSignController.signContract(validationController.readProcessId())
        }
    }

    private fun onSignLaterClicked(view: View) {
        showSignLaterDialog()
    }

    /**
     * Shared by the sign-later button and the back key, so back never leaves the flow without this
     * confirmation.
     */
    private fun showSignLaterDialog() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.personal_loan_validation_sign_later_dialog_title))
                .setPositiveButton(R.string.common_continue_camel_case, this::onSignLaterContinueClicked)
                .setNegativeButton(R.string.cancel, this::onSignLaterCancelClicked)
                .show()
    }

    private fun onSignLaterContinueClicked(dialog: DialogInterface, which: Int) {
        // Continue opens home on the documents and statements drawer item, passing 0 to
        // createArguments, and ends the loan flow.
        startAndClearTask(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.DOCUMENTS_AND_STATEMENTS, DocsStmtsNewFragment.createArguments(0)))
    }

    private fun onSignLaterCancelClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun onBackPressed() {
        showSignLaterDialog()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen logs the screen again.
        analyticsDelegate.trackProjectScreen("Offres", "Offres/credit conso/demande non poka/etape confirmation")
    }

    private fun startAndClearTask(intent: Intent) {
        // The next screen is started before the scope is disposed and finishAffinity closes this
        // activity and those below it with the same affinity.
        startActivity(intent)
        // Releases the personal loan injection scope before leaving the flow
        AppComponentHolder.component.scopeManager.disposeComponent(PersonalLoanRootComponent::class.java)
        finishAffinity()
    }

    // ProductSignView
    fun goToContract(id: String) {
        coroutineSwitcher.runOnMain {
            // Inside the lambda, the labelled this fixes the receiver as the outer activity for
            // both the intent and the navigation.
            val activity = this@PersonalLoanNonPokaValidationActivity
            activity.startAndClearTask(WaitingContractSummaryActivity.newIntent(activity, id))
        }
    }

    fun goToNotEligibleScreen() {
        coroutineSwitcher.runOnMain {
            val activity = this@PersonalLoanNonPokaValidationActivity
            activity.startAndClearTask(WaitingContractNotEligibleActivity.createIntent(activity))
        }
    }

    fun displayError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // super is required: an unqualified showError would resolve to the override below,
            // which calls back into displayError.
            super.showError(errorDisplayModel)
        }
    }

    // The sign presenter's calls: a contract to sign opens its summary, a basic one (nothing to
    // sign) the not-eligible screen.
    override fun openSignatureFlow(id: String) = goToContract(id)
    override fun showNoSignatureNeeded() = goToNotEligibleScreen()
    override fun showError(error: ErrorDisplayModel) = displayError(error)
}
