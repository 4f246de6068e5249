/*
 * Confirms a personal loan request and lets the user sign now or later. onCreate injects the
 * dependencies from a validation component built on the journey's PersonalLoanRootComponent, using
 * this activity as the ProductSignView. The sign button runs signContract in the background with
 * the stored process id. The signing interactor answers through openSignatureFlow, showError or
 * showNoSignatureNeeded, each of which hops to the main context. Every exit goes through
 * startIntentAndFinish, which opens the next screen, disposes the root component and finishes the
 * task's activities. Back presses reopen the sign-later dialog instead of leaving.
 */
package net.norvemex.mescomptes.personalloan.validation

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

class PersonalLoanValidationActivity : GreenActivity(), ProductSignView {

    @Inject
    lateinit var productSignController: ProductSignInteractorWrapper

    @field:Inject
    lateinit var validationController: ProcessIdProvider

    @field:Inject
    lateinit var analyticsDelegate: AnalyticsTracker

    lateinit var binding: PersonalLoanValidationBinding

    /**
     * The switcher is built at construction from this activity's lifecycle. It provides the
     * background and main contexts used by the sign flow.
     */
    val contextSwitcher: CoroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any
        // base-class creation code and before the first click or callback.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createValidation(ProductSignModule(this)).injectValidationActivity(this)
        super.onCreate(savedInstanceState)

        binding = PersonalLoanValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
        // The screen view is tracked on every onCreate, so it is tracked again when the activity
        // is recreated.
        analyticsDelegate.trackInsuranceScreen("Offres et simulateurs/credit conso/demande/confirmation demande")
    }

    private fun setupClickListeners() {
        binding.personalLoanValidationButton.setOnClickListener { onSignClicked(it) }
        binding.personalLoanSignLaterButton.setOnClickListener { onSignLaterClicked(it) }
    }

    fun onSignClicked(view: View) {
        contextSwitcher.runOnBackground {
            // The process id is read on the background context. The result comes back only through
            // the ProductSignView callbacks below.
            productSignController.signContract(validationController.readProcessId())
        }
    }

    private fun onSignLaterClicked(view: View) {
        showSignLaterDialog()
    }

    private fun showSignLaterDialog() {
        // The positive button leaves for the documents screen, and the negative button only
        // dismisses the dialog, keeping the user here.
        AlertDialog.Builder(this@PersonalLoanValidationActivity)
            .setTitle(getString(R.string.personal_loan_validation_sign_later_dialog_title))
            .setPositiveButton(R.string.common_continue_camel_case) { di, i ->
                onSignLaterConfirmed(
                    di,
                    i
                )
            }
            .setNegativeButton(R.string.cancel) { di, i -> onDialogDismissed(di, i) }
            .show()
    }

    private fun onDialogDismissed(dialogInterface: DialogInterface, id: Int) {
        dialogInterface.dismiss()
    }

    private fun onSignLaterConfirmed(dialogInterface: DialogInterface, id: Int) {
        val initialFragment = DocsStmtsNewFragment.createArguments(0)
        val intent = loginFactory.getHomeIntentForItem(
            this,
            DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
            initialFragment
        )
        startIntentAndFinish(intent)
    }

    private fun startIntentAndFinish(intent: Intent) {
        // The next screen starts first, then the journey component is released, and finishAffinity
        // closes this activity and those below it in the task.
        startActivity(intent)
        // Release the personal loan journey component
        AppComponentHolder.component.scopeManager.disposeComponent(PersonalLoanRootComponent::class.java)
        finishAffinity()
    }

    override fun openSignatureFlow(id: String) {
        // Move to contract signature
        contextSwitcher.runOnMain {
            val intent = WaitingContractSummaryActivity.newIntent(
                this@PersonalLoanValidationActivity,
                id
            )
            startIntentAndFinish(intent)
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // Shows the base class error dialog on the main context.
        contextSwitcher.runOnMain { super.showErrorDialog(errorDisplayModel) }
    }

    override fun showNoSignatureNeeded() {
        // Move to the not eligible screen
        contextSwitcher.runOnMain {
            val intent = WaitingContractNotEligibleActivity
                .createIntent(
                    this@PersonalLoanValidationActivity
                )
            startIntentAndFinish(intent)
        }
    }

    /**
     * super is not called, so back never closes the screen directly; leaving requires confirming
     * the dialog.
     */
    override fun onBackPressed() {
        // Must show confirm dialog and not exit page
        showSignLaterDialog()
    }

    companion object {
        /**
         * The intent carries no extras. The process id comes from the injected provider instead.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, PersonalLoanValidationActivity::class.java)
    }

}
