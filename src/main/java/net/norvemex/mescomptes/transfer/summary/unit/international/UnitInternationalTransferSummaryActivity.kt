/*
 * Shows the outcome of an international transfer once the transfer flow has produced it. onCreate
 * gets a transfer component, attaches the activity, shows the loading child of the flipper and
 * runs the controller off the main thread. The controller reports back through showSummary, which
 * fills the views, passes the same model to the share controller and flips to the content child.
 * The back button and the finish button both release the transfer scope and open the transfer home
 * screen.
 */
package net.norvemex.mescomptes.transfer.summary.unit.international

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.lorveto.appreview.ReviewPrompt
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.transfer.summary.unit.international.InternationalSummaryScreen
import fr.lorveto.transfer.summary.unit.international.infrastructure.UnitInternationalTransferSummaryDisplayModel
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryRunner
import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryView

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.UnitInternationalTransferSummaryBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.TransferInjector
import net.norvemex.mescomptes.transfer.TransferPagerFragment
import net.norvemex.mescomptes.transfer.summary.unit.international.share.ShareViewController

class UnitInternationalTransferSummaryActivity : GreenActivity(), InternationalSummaryView {
    companion object {
        /**
         * The boolean extra only decides whether showSummary reveals the security-checks text.
         * This variant stores false and the next one stores true.
         */
        fun createIntent(context: Context) =
            Intent(context, UnitInternationalTransferSummaryActivity::class.java)
                .putExtra("NEED_SECURITY_CHECKS", false)

        fun createIntentWithSecurityChecks(context: Context) =
            Intent(context, UnitInternationalTransferSummaryActivity::class.java)
                .putExtra("NEED_SECURITY_CHECKS", true)
    }

    private lateinit var binding: UnitInternationalTransferSummaryBinding

    lateinit var controller: InternationalSummaryRunner

    private lateinit var shareViewController: ShareViewController

    lateinit var appReviewWrapper: ReviewPrompt

    /**
     * Created with the activity itself, so background work and main-thread callbacks are tied to
     * this activity's lifecycle.
     */
    private val lifecycleSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Disposes the TransferInjector scope before starting the home intent, so the transfer
     * component is released as the user leaves.
     */
    private fun goToTransferHome() {
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        startActivity(loginFactory.getHomeIntentForItem(this,
            DrawerMenuItem.TRANSFER,
            TransferPagerFragment.createBundle(null)))
    }

    /**
     * Does not call super, so back never simply pops this screen and always goes to transfer home.
     */
    override fun onBackPressed() {
        goToTransferHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val holder = ManagersProvider.create(this)
        val component = holder
            .getComponent(TransferComponent3::class.java) ?.internationalSummary(InternationalSummaryScreen(this))
        // With no TransferComponent3 available there is nothing to attach. super.onCreate still
        // runs before finish, as Android requires.
        if(component == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // controller and appReviewWrapper are lateinit and are not assigned anywhere in this
        // class. They must be set here, before onCreate reads them below.
        component.attach(this)
        super.onCreate(savedInstanceState)
        binding = UnitInternationalTransferSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        shareViewController = ShareViewController(binding, lifecycleSwitcher)

        // Child 1 stays visible while the summary loads. showSummary later switches to child 0.
        binding.contentFlipper.displayedChild = 1

        binding.internationalTransferSummaryFinishButton.setOnClickListener { goToTransferHome() }

        // run works in the background; its result comes back through showSummary.
        lifecycleSwitcher.runOnBackground {
            controller.run()
        }

        // bindActivity assigns the share text views that displaySummary writes to.
        shareViewController.bindActivity(this)

        trackScreen("Virements", "Virements/nouveau virement/international/confirmation")

        appReviewWrapper.launch(this)
    }

    override fun showSummary(summary: UnitInternationalTransferSummaryDisplayModel) {
        lifecycleSwitcher.runOnMain {
            // A missing extra reads as false, so the security-checks text stays hidden.
            val securityChecks: Boolean = intent.getBooleanExtra("NEED_SECURITY_CHECKS", false)
            if (securityChecks) {
                binding.internationalTransferSummarySecurityChecksTextView.visibility = View.VISIBLE
            }
            binding.includeInternationalTransferSummaryInfo.apply {
                internationalTransferSummaryDateValueTextView.text = summary.date
                internationalTransferSummaryReasonValueTextView.text = summary.reason
                internationalTransferSummarySentAmountValueTextView.text = summary.sentAmount
                internationalTransferSummaryInfoReceivedAmountValueTextView.text = summary.receivedAmount
                internationalTransferSummaryInfoReferenceValueTextView.text = summary.reference
            }
            // The share template receives the same model so that its exported image matches the
            // screen.
            shareViewController.displaySummary(summary)
            binding.contentFlipper.displayedChild = 0
        }
    }
}
