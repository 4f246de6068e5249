/*
 * Shows the confirmation screen of an instant transfer and lets the user share it or go back to
 * the transfer home. On creation it gets a callback from the transfer component and finishes at
 * once if there is none. Otherwise it inflates the layout, builds the share view and runs the
 * controller on a background coroutine. The controller reports back through the
 * InstantTransferSummaryView methods, and each of them switches to the main thread before touching
 * views. Both exits dispose the TransferInjector scope before opening the home screen on the
 * transfer item.
 */
package net.norvemex.mescomptes.transfer.summary.unit.instant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.android.common.share.BitmapExporter
import fr.lorveto.android.common.share.ExportPresenter
import fr.lorveto.android.common.share.ShareView
import fr.lorveto.appreview.ReviewPrompt
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.transfer.instant.step3.view.InstantTransferConfirmationAnalyticsViewModel
import fr.lorveto.transfer.instant.step3.view.InstantTransferConfirmationViewModel
import fr.lorveto.transfer.instant.summary.InstantTransferSummaryViewHolder
import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryController
import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryView
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.InstantTransferStep3Binding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.TransferInjector
import net.norvemex.mescomptes.transfer.TransferPagerFragment
import net.norvemex.mescomptes.transfer.summary.unit.instant.share.InstantShareSummaryView

class InstantTransferSummaryActivity : GreenActivity(), InstantTransferSummaryView {

    companion object IntentFactory {

        /**
         * Carries no extras, because the screen's data comes from the transfer component and the
         * controller.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, InstantTransferSummaryActivity::class.java)

    }

    @Inject
    lateinit var controller: InstantTransferSummaryController

    /**
     * Built in onCreate rather than injected, because its constructor needs the inflated binding
     * along with the injected exporters below.
     */
    lateinit var shareController: InstantShareSummaryView

    @Inject
    lateinit var appReviewWrapper: ReviewPrompt

    /** Passed to [shareController] on creation */
    @Inject
    internal lateinit var exportPresenter: ExportPresenter

    /** Passed to [shareController] on creation */
    @Inject
    internal lateinit var bitmapExporter: BitmapExporter

    /** Passed to [shareController] on creation */
    @Inject
    internal lateinit var shareFileProvider: FileUriProvider

    /** Passed to [shareController] on creation */
    @Inject
    internal lateinit var viewDecorator: ValueHolder<ShareView>

    lateinit var binding: InstantTransferStep3Binding

    private val lifecycleSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Evaluated in onCreate, and onDestroy reads the same cached result; it is null when the
     * manager returns no TransferComponent3.
     */
    private val viewModelLazy: TransferComponent3? by lazy {
        ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
    }

    override fun onBackPressed() {
        // Disposes the transfer scope before leaving. super.onBackPressed is never called, so Back
        // always opens the home intent instead of the default navigation.
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        val intent = loginFactory.getHomeIntentForItem(
                this@InstantTransferSummaryActivity, DrawerMenuItem.TRANSFER, null)
        // CLEAR_TOP removes activities above an existing home instance in the task instead of
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val callback = viewModelLazy?.instantSummary(InstantTransferSummaryViewHolder(this))
        // Null comes either from a missing component or from instantSummary itself. super.onCreate
        // must still run before finish, because the framework requires onCreate to call through to
        // super.
        if (callback == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // The callback is attached before super.onCreate. The @Inject fields used below, such as
        // controller and the exporters, must be set by the time shareController is built.
        callback.attach(this)

        super.onCreate(savedInstanceState)
        binding = InstantTransferStep3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        shareController = InstantShareSummaryView(binding, analyticsWrapper, exportPresenter, bitmapExporter, shareFileProvider, viewDecorator)
        shareController.bind(this)
        // execute runs off the main thread. Its results arrive through the view methods below,
        // which is why each of them uses runOnMain.
        lifecycleSwitcher.runOnBackground { controller.execute() }
        binding.terminateButton.setOnClickListener { openTransferHome(it) }
        appReviewWrapper.launch(this)
    }

    override fun onDestroy() {
        // When onCreate returned early, shareController was never assigned and unregister would
        // throw UninitializedPropertyAccessException. The lazy has already been evaluated, so this
        // check does not look up the component again.
        if (viewModelLazy != null) {
            shareController.unregister()
        }
        super.onDestroy()
    }

    private fun openTransferHome(view: View) {
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        // Unlike onBackPressed, this passes a pager bundle and adds no CLEAR_TOP flag.
        startActivity(
                loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TRANSFER, TransferPagerFragment.createBundle(null))
        )
    }

    override fun showConfirmation(confirmationViewModel: InstantTransferConfirmationViewModel) {
        lifecycleSwitcher.runOnMain {
            binding.amountTextView.text = confirmationViewModel.amount
            binding.executionDateTextView.text = confirmationViewModel.executionDate
            binding.reasonTextView.text = confirmationViewModel.reason
            binding.feeTextView.text = confirmationViewModel.fee
            binding.referenceTextView.text = confirmationViewModel.reference
        }
    }

    override fun showAnalytics(analyticsViewModel: InstantTransferConfirmationAnalyticsViewModel) {
        lifecycleSwitcher.runOnMain {
            // The status label is fixed for this screen, while the transfer type and the
            // beneficiary account type come from the analytics model.
            trackScreen("Virements",
                    "Virements/nouveau virement/confirmation virement instantane",
                    mapOf(
                            "Virement.type" to analyticsViewModel.transferType,
                            "Virement.benef" to analyticsViewModel.accountType,
                            "Virement.statut" to "Instantané")
            )
        }
    }

    override fun hideBeneficiary() {
        // GONE removes the share button from the layout as well as hiding it.
        lifecycleSwitcher.runOnMain { binding.shareButton.visibility = View.GONE }
    }

    override fun showBeneficiary(confirmationViewModel: InstantTransferConfirmationViewModel) {
        lifecycleSwitcher.runOnMain {
            binding.shareButton.visibility = View.VISIBLE
            // The button's visibility and the share data are set in the same main-thread block.
            shareController.bindSummary(confirmationViewModel)
        }
    }

}
