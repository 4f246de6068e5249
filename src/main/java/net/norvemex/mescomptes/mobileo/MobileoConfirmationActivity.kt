/*
 * Shows a confirmation screen for one contract and lets the user either go on to sign it or cancel
 * it, using the id passed in the starting intent. Dependencies are injected before the activity is
 * created, and the activity itself is handed to both modules as their view, so the injected
 * controllers report back through its override methods. Each user action switches the view flipper
 * to child 1 and runs the controller call on a background coroutine. The callbacks move back to
 * the main thread, restore child 0 and then navigate, show an error or close the screen.
 */
package net.norvemex.mescomptes.mobileo

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.demat.waitingcontracts.contract.CancelContractModule
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractCancelHandler
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractResultView
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignModule
import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.MobileoConfirmationBinding
import net.norvemex.mescomptes.demat.documentsandstatements.refacto.DocsStmtsNewFragment
import net.norvemex.mescomptes.demat.waitingcontract.WaitingContractNotEligibleActivity
import net.norvemex.mescomptes.demat.waitingcontract.summary.WaitingContractSummaryActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class MobileoConfirmationActivity : GreenActivity(), ProductSignView, ContractResultView {

    companion object {
        private const val EXTRA_ID = "extra_id"

        /**
         * The url argument is stored under EXTRA_ID, and that same value is later read back as
         * extraId and sent to both controllers.
         */
        @JvmStatic
        fun createIntent(context: Context, url: String) = Intent(
            context,
            MobileoConfirmationActivity::class.java
        )
            .putExtra(EXTRA_ID, url)
    }

    @Inject
    lateinit var controller: ProductSignInteractorWrapper

    @Inject
    lateinit var annulerContratController: ContractCancelHandler

    private lateinit var binding: MobileoConfirmationBinding
    /**
     * Lazy, so the intent is read only on first use, which happens inside the click handlers after
     * onCreate has run.
     */
    private val extraId: String by lazy { intent.requireStringExtra(EXTRA_ID) }
    private val coroutineSwitcher: CoroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so both lateinit controllers are set before
        // anything can use them; the modules receive this as ProductSignView and
        // ContractResultView.
        ConfirmationComponentFactory.builder()
            .setAppComponent(AppComponentHolder.getComponent())
            .setProductSignModule(ProductSignModule(this)).setContractModule(
                CancelContractModule(this)
            )
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = MobileoConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.continueButton.setOnClickListener { onSignClick(it) }
        binding.cancelButton.setOnClickListener { onLaterClick(it) }
        startAnimations()
        trackScreen("Offres et simulateurs", "Offres et simulateurs/produits/mobileo/confirmation")
    }

    private fun onSignClick(view: View) {
        trackButton("Poursuivre signature - mobileo")
        // Child 1 stays visible while the request runs; every callback except onSuccess switches
        // back to child 0.
        binding.viewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            controller.signContract(extraId)
        }
    }

    private fun onLaterClick(view: View) {
        trackButton("Signer plus tard - mobileo")
        showCancelSignaturePopUp()
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
     * reference for the dialog's positive button.
     */
    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        binding.viewFlipper.displayedChild = 1
        coroutineSwitcher.runOnBackground {
            annulerContratController.cancel(extraId)
        }
    }

    private fun onDismissClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * The dialog is the only way to trigger a cancel, and it is reached both from the cancel
     * button and from the back press.
     */
    private fun showCancelSignaturePopUp() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.mobileo_confirmation_cancel_pop_up_title))
            .setPositiveButton(R.string.common_continue, this::onCancelConfirmed)
            .setNegativeButton(R.string.cancel, this::onDismissClick)
            .show()
    }

    /**
     * The controller is called inside runOnBackground, so callbacks may arrive off the main
     * thread; every view callback therefore wraps its UI work in runOnMain.
     */
    override fun openSignatureFlow(id: String) {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0
            WaitingContractSummaryActivity.newIntent(
                this@MobileoConfirmationActivity,
                id
            ).let(this@MobileoConfirmationActivity::startActivity)
        }
    }

    override fun showNoSignatureNeeded() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0
            startActivity(WaitingContractNotEligibleActivity.createIntent(this@MobileoConfirmationActivity))
        }
    }

    private fun startAnimations() {
        // The title and description fade to full opacity over 1500 ms, starting when the main
        // image's own animation starts; their starting alpha comes from the layout.
        binding.mainImage.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.titleTextView.animate().apply {
                    duration = 1500
                    alpha(1.0f)
                }.start()
                binding.descriptionTextView.animate().apply {
                    duration = 1500
                    alpha(1.0f)
                }.start()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}


            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    /**
     * The error dialog is shown first, then the flipper goes back to child 0, so the user can
     * retry from the same screen.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            showErrorDialog(errorDisplayModel)
            binding.viewFlipper.displayedChild = 0
        }
    }

    override fun onFailure() {
        coroutineSwitcher.runOnMain {
            showDialog()
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * Opens home on the documents and statements item with a fragment built from index 0, then
     * finishes so this screen is removed from the back stack.
     */
    override fun onSuccess() {
        coroutineSwitcher.runOnMain {
            startActivity(
                loginFactory.getHomeIntentForItem(
                    this@MobileoConfirmationActivity,
                    DrawerMenuItem.DOCUMENTS_AND_STATEMENTS,
                    DocsStmtsNewFragment.newInstance(0)
                )
            )
            finish()
        }
    }

    /**
     * super is never called, so back never closes the screen directly; the cancel dialog appears
     * instead.
     */
    override fun onBackPressed() {
        showCancelSignaturePopUp()
    }
}
