/*
 * Shows the confirmation screen after a beneficiary change and passes the finish-button tap to a
 * presenter, which answers through the two navigation callbacks. onCreate gets a confirmation
 * module from the module factory and binds it to this activity, and onDestroy disposes that module
 * again. controller is lateinit, so it must be assigned before the first tap or onConfirmClick
 * throws. Presenter work runs on a background context, and both callbacks switch back to the main
 * context before starting or finishing activities.
 */
package net.norvemex.mescomptes.beneficiary.modification.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.beneficiaries.modification.ConfirmationViewHolder
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationCompletionPresenter
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationNavigationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.beneficiary.BeneficiaryModuleFactory
import net.norvemex.mescomptes.databinding.ActivityModifiedBeneficiaryConfirmationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.transfer.TransferPagerFragment

class BeneficiaryConfirmationModificationActivity : GreenActivity(), ConfirmationNavigationView {

    companion object {
        fun createIntent(context: Context) : Intent {
            return Intent(context , BeneficiaryConfirmationModificationActivity::class.java)
        }
    }

    /**
     * Tied to this activity's lifecycle, so queued background and main-thread blocks follow that
     * lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    // region variables
    lateinit var controller: ConfirmationCompletionPresenter
    private lateinit var binding : ActivityModifiedBeneficiaryConfirmationBinding
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the module is already bound when the base activity sets
        // itself up.
        AppComponentHolder.component.scopeManager.get(BeneficiaryModuleFactory::class.java)
            .createConfirmationModule(ConfirmationViewHolder(this))
            .bind(activity = this)

        super.onCreate(savedInstanceState)
        trackScreen("Virements","Virements/beneficiaires/fiche detail beneficiaire/confirmation modification beneficiaire")


        binding = ActivityModifiedBeneficiaryConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The method reference keeps the click handler private while still matching the listener
        // signature.
        binding.terminateButton.setOnClickListener(this::onConfirmClick)
    }

    public override fun onDestroy() {
        // Releases the module scope before the base teardown, matching the get call in onCreate.
        AppComponentHolder.component.scopeManager.disposeComponent(BeneficiaryModuleFactory::class.java)
        super.onDestroy()
    }
    // endregion

    // region callbacks

    private fun onConfirmClick(view: View) {
        // onComplete runs off the main thread, and its outcome comes back through navigateBack or
        // navigateHome.
        coroutineSwitcher.runOnBackground { controller.onComplete() }
    }

    // endregion

    // region ConfirmationNavigationView

    override fun navigateBack() {
        // finishAffinity closes this activity and any below it in the task that share its
        // affinity.
        coroutineSwitcher.runOnMain { finishAffinity() }
    }

    override fun navigateHome() {
        coroutineSwitcher.runOnMain {
            // Opens the home screen on the transfer drawer item, passing a transfer pager bundle
            // built from null.
            startActivity(
                loginFactory.getHomeIntentForItem(
                    this@BeneficiaryConfirmationModificationActivity,
                    DrawerMenuItem.TRANSFER,
                    TransferPagerFragment.createBundle(null)
                )
            )
        }
    }

    // endregion
}
