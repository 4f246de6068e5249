/*
 * Shows the confirmation screen for a finished external unit transfer, then sends the user back to
 * the transfer page. In onCreate a transfer component first attaches to the activity, which fills
 * the injected fields before super.onCreate runs. After that the layout is inflated, the share
 * controller is built and the runner is started on a background context. showSummary takes a
 * display model and fills the summary fields on the main context. show and hide either open the
 * interstitial screen or go straight to the transfer page. The lifecycle hooks drive the
 * interstitial controller: onStart shows it, onPause resets it, and the finish button and the back
 * action dismiss it.
 */
package net.norvemex.mescomptes.transfer.summary.unit.external

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.android.common.share.BitmapExporter
import fr.lorveto.android.common.share.ExportPresenter
import fr.lorveto.android.common.share.ShareView
import fr.lorveto.appreview.ReviewPrompt
import fr.lorveto.celebrus.interstitial.InterstitialScreenViewHolder
import fr.lorveto.celebrus.interstitial.infrastructure.AnchorView
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialBannerController
import fr.lorveto.celebrus.interstitial.infrastructure.TransferType
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.transfer.summary.SummaryViewHolder
import fr.lorveto.transfer.summary.unit.common.UnitTransferSummaryDisplayModel
import fr.lorveto.transfer.summary.unit.common.UnitSummaryView
import fr.lorveto.transfer.summary.unit.external.infrastructure.ExternalSummaryRunner
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.celebrus.interstitial.CelebrusInterstitialActivity
import net.norvemex.mescomptes.databinding.ActivityTransferSummaryBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.TransferInjector
import net.norvemex.mescomptes.transfer.TransferPagerFragment
import net.norvemex.mescomptes.transfer.summary.unit.external.share.ShareSummaryView

class UnitExternalTransferSummaryActivity : GreenActivity(), UnitSummaryView, AnchorView {

    companion object Launcher {

        /**
         * Builds an explicit intent with no extras.
         */
        fun newIntent(context: Context) =
            Intent(context, UnitExternalTransferSummaryActivity::class.java)
    }

    @Inject
    lateinit var controller: ExternalSummaryRunner

    @Inject
    lateinit var celebrusInterstitialController: InterstitialBannerController

    /**
     * This field is not injected. It is assigned only when onCreate completes its setup, so the
     * lifecycle hooks check transferComponent before they use it.
     */
    lateinit var shareController: ShareSummaryView

    @Inject
    lateinit var appReviewWrapper: ReviewPrompt

    @Inject
    lateinit var exportPresenter: ExportPresenter

    @Inject
    lateinit var bitmapExporter: BitmapExporter

    @Inject
    lateinit var shareFileProvider: FileUriProvider

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<ShareView>

    /**
     * Created when the activity is constructed and bound to this activity's lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Lazy and nullable. It is null when the provider has no TransferComponent3, and the lifecycle
     * hooks test it to tell whether onCreate completed its setup.
     */
    private val transferComponent by lazy {
        ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
    }

    private lateinit var binding: ActivityTransferSummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The safe calls fall through to the run block only when the component or the result of
        // externalSummary is null. attach returns normally otherwise, so the block is skipped.
        transferComponent?.externalSummary(
            SummaryViewHolder(this),
            InterstitialScreenViewHolder(this)
        )?.attach(this) ?: run {
            // Android requires super.onCreate even for an activity that closes at once. The return
            // leaves binding and shareController unassigned.
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        /* injection happens before super.onCreate */
        super.onCreate(savedInstanceState)

        binding = ActivityTransferSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /* the share controller needs the inflated binding, so it is built here */
        shareController = ShareSummaryView(
            binding,
            analyticsWrapper,
            exportPresenter,
            bitmapExporter,
            shareFileProvider,
            viewDecorator
        )
        shareController.bind(this)

        binding.transferSummaryFinishButton.setOnClickListener {
            // The button does not call finish. It only dismisses the interstitial controller on
            // the background context.
            coroutineSwitcher.runOnBackground { celebrusInterstitialController.dismiss() }
        }

        // Started only after binding and shareController exist, because showSummary writes to
        // both.
        coroutineSwitcher.runOnBackground { controller.run() }
        appReviewWrapper.launch(this)
        trackScreen("Virements", "Virements/nouveau virement/etape 3 confirmation")
    }

    override fun onDestroy() {
        if (transferComponent != null)
            // Skipped when onCreate bailed out, since shareController was never assigned in that
            // case.
            shareController.unregister()
        super.onDestroy()
    }

    override fun onPause() {
        if (transferComponent != null)
            // Paired with the show call in onStart, so each pause resets what the next start
            // shows.
            coroutineSwitcher.runOnBackground { celebrusInterstitialController.reset() }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        if (transferComponent != null)
            coroutineSwitcher.runOnBackground { celebrusInterstitialController.show(TransferType.VIREMENT) }
    }

    override fun showSummary(viewModel: UnitTransferSummaryDisplayModel) {
        // Views must be touched on the main context, and this method can be reached from
        // background work.
        coroutineSwitcher.runOnMain {
            with(binding) {
                with(includeTransferSummaryInfo) {
                    amountValue.text = viewModel.amount
                    dateValue.text = viewModel.saveDate
                    executionDateValue.text = viewModel.executionDate
                    reasonValue.text = viewModel.reason
                    referenceValue.text = viewModel.reference
                }
                transferSummarySecurityChecksTextView.setVisibilityOr(
                    viewModel.shouldSecurityChecksBeVisible
                )
                // Passes the same model to the share controller, so the shared output matches the
                // fields shown on screen.
                shareController.showSummary(viewModel)
            }
        }
    }

    private fun openTransferPage() {
        // The transfer scope is disposed before navigating, so the next transfer page does not
        // reuse this flow's component.
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        // Opens the home screen on the transfer menu item with the bundle from createBundle(null).
        // This activity does not finish itself here.
        startActivity(
            loginFactory.getHomeIntentForItem(
                this,
                DrawerMenuItem.TRANSFER,
                TransferPagerFragment.createBundle(null)
            )
        )
    }

    override fun hide() {
        // Skips the interstitial and goes straight to the transfer page.
        coroutineSwitcher.runOnMain { openTransferPage() }
    }

    override fun show() {
        coroutineSwitcher.runOnMain {
            // Request code 999 is the one that onActivityResult matches.
            startActivityForResult(
                CelebrusInterstitialActivity.newIntent(
                    this@UnitExternalTransferSummaryActivity,
                    "Placements: virement_confirmation",
                    "virement_confirmation"
                ),
                999
            )
        }
    }

    override fun onBackPressed() {
        // super is not called, so back no longer closes the activity by default. It only dismisses
        // the interstitial controller.
        coroutineSwitcher.runOnBackground {
            celebrusInterstitialController.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 999 is the request code used when opening the interstitial screen
        if (requestCode == 999)
            // Every result code for this request, including a cancel, leads to the transfer page.
            openTransferPage()
        else super.onActivityResult(requestCode, resultCode, data)
    }
}
