/*
 * Shows a confirmation screen with two choices: sign a contract now or later. During onCreate a
 * generated component injects the controller, the layout is inflated, and both buttons are wired.
 * "Continue" reads the contract id from the launching intent and calls controller.signContract on
 * a background coroutine. The controller then answers through the ProductSignView callbacks. Those
 * callbacks switch back to the main thread to open the signature flow, show the not-eligible
 * screen, or display an error. "Later" asks for confirmation and then returns to the documents
 * section of the home screen.
 */
package net.norvemex.mescomptes.livreta.confirmationenregistrement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.LivretAConfirmationEnregistrementBinding
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.demat.waitingcontract.WaitingContractNotEligibleActivity
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class LivretAConfirmationEnregistrementActivity : GreenActivity(), ProductSignView {

    /**
     * Created from this activity, so it switches between background and main work for the screen's
     * coroutines.
     */
    private val coroutineSwitcher: CoroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Assigned by the attach call in onCreate. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: ProductSignInteractorWrapper
    lateinit var binding: LivretAConfirmationEnregistrementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is set before any later step or
        // click handler reads it. ProductSignModule receives this activity as its argument.
        ConfirmationComponent.builder()
                .setMainComponent(AppComponentHolder.getComponent())
                .setProductSignModule(ProductSignModule(this))
                .build()
                .attach(this)
        super.onCreate(savedInstanceState)
        binding = LivretAConfirmationEnregistrementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        trackScreen("Offres et simulateurs", "Offres et simulateurs/livret a/confirmation")
        initListeners()
    }

    private fun initListeners() {
        binding.signatureButton.setOnClickListener { onContinueClicked(it) }
        binding.signerPlusTardButton.setOnClickListener { onLaterClicked(it) }
    }

    private fun onContinueClicked(view: View) {
        trackButton("Poursuivre signature - livret a")
        // If the extra is missing, the click is tracked and nothing else happens. The result
        // arrives later through the callbacks below.
        intent.getStringExtra(EXTRA_GCC_ID)?.let { gccID ->
            coroutineSwitcher.runOnBackground { controller.signContract(gccID) }
        }
    }

    private fun onLaterClicked(view: View) {
        trackButton("Signer plus tard - livret a")
        showCancelDialog()
    }

    private fun showCancelDialog() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.livret_a_confirmation_cancel_pop_up_title))
                .setPositiveButton(R.string.common_continue_camel_case) { _, _ -> goToDocumentsAndStatements() }
                .setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
                .show()
    }

    private fun goToDocumentsAndStatements() {
        // Builds a home intent that opens the documents drawer item with a fresh documents
        // fragment.
        startActivity(
                loginFactory.getHomeIntentForItem(
                        this,
                        DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
                        DocsStmtsNewFragment.newInstance(0)
                )
        )
        // Clears this activity and every activity below it in the task, so Back cannot return to
        // this screen.
        finishAffinity()
    }

    //region coroutines
    override fun openSignatureFlow(id: String) {
        // These callbacks can run on a background coroutine, so starting activities is moved to
        // the main thread.
        coroutineSwitcher.runOnMain {
            startActivity(WaitingContractSummaryActivity.newIntent(this@LivretAConfirmationEnregistrementActivity, id))
            finishAffinity()
        }
    }

    override fun showNoSignatureNeeded() {
        coroutineSwitcher.runOnMain {
            startActivity(WaitingContractNotEligibleActivity.createIntent(this@LivretAConfirmationEnregistrementActivity))
            finishAffinity()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            showErrorOnMain(errorDisplayModel)
        }
    }
    //endregion

    private fun showErrorOnMain(errorDisplayModel: ErrorDisplayModel) = super.showErrorDialog(errorDisplayModel)

    companion object {
        // Written by createIntent and read in onContinueClicked; both sides must use this same
        // key.
        private const val EXTRA_GCC_ID = "PARAM#1"

        fun createIntent(context: Context, gccId: String): Intent =
                Intent(context, LivretAConfirmationEnregistrementActivity::class.java)
                        .putExtra(EXTRA_GCC_ID, gccId)
    }
}
