/*
 * Activity for the confirmation step of an internal unit transfer. onCreate gets an attachment
 * from the transfer component and attaches itself before anything else happens. It then starts the
 * summary runner on a background context. The runner reports back through the UnitSummaryView
 * methods, which switch to the main thread to fill the layout, open the interstitial screen or
 * return to the transfer home. The interstitial banner controller is shown after creation,
 * dismissed on the back and finish actions, and reset on destroy.
 */
package net.norvemex.mescomptes.transfer.summary.unit.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import fr.lorveto.transfer.summary.unit.internal.infrastructure.InternalSummaryRunner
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

class UnitInternalTransferSummaryActivity : GreenActivity(),
    UnitSummaryView,
    AnchorView {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, UnitInternalTransferSummaryActivity::class.java)
        }
    }

    @Inject
    lateinit var controller: InternalSummaryRunner

    @Inject
    lateinit var celebrusInterstitialController: InterstitialBannerController

    @Inject
    lateinit var appReviewWrapper: ReviewPrompt

    /**
     * Created at construction with this activity. Every background and main-thread hop in this
     * class goes through it.
     */
    private val lifecycleSwitcher =
        LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Lazy, so the component is looked up once. onCreate, onPostCreate and onDestroy all test the
     * same result, which keeps their branches consistent.
     */
    private val viewModelLazy by lazy {
        ManagersProvider.create(this).getComponent(TransferComponent3::class.java)
    }

    private lateinit var binding: ActivityTransferSummaryBinding

    /**
     * The TransferInjector scope is disposed before the home intent is built. The home intent
     * opens on the TRANSFER drawer item, with a pager bundle created from null.
     */
    private fun navigateToTransfer() {
        AppComponentHolder.getComponent().getScopeManager().disposeComponent(TransferInjector::class.java)
        val loginIntent = loginFactory.getHomeIntentForItem(
            this,
            DrawerMenuItem.TRANSFER,
            TransferPagerFragment.createBundle(null)
        )
        startActivity(loginIntent)
    }

    /**
     * Request code 999 matches the one passed to startActivityForResult in show().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Back from the interstitial screen
        if (requestCode == 999) {
            navigateToTransfer()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a transfer component nothing can be injected: finish right away
        val attachment = viewModelLazy?.internalSummary(
            createSummaryViewHolder(),
            createSummaryInterstitialScreenViewHolder()
        )
        // super.onCreate must still be called before finish. On this path the binding is never
        // inflated and the runner never starts.
        if (attachment == null) {
            super.onCreate(savedInstanceState)
            finish()
        } else {
            attachment.attach(this)
            super.onCreate(savedInstanceState)
            binding = ActivityTransferSummaryBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.transferSummaryFinishButton.setOnClickListener(::onBackClicked)
            // The runner works off the main thread. Its results come back through showSummary,
            // show and hide.
            lifecycleSwitcher.runOnBackground { controller.run() }
            appReviewWrapper.launch(this)
            trackScreen(
                "Virements",
                "Virements/nouveau virement/etape 3 confirmation"
            )
        }
    }

    private fun createSummaryViewHolder(): SummaryViewHolder {
        return SummaryViewHolder(this)
    }

    private fun createSummaryInterstitialScreenViewHolder(): InterstitialScreenViewHolder {
        return InterstitialScreenViewHolder(this)
    }

    override fun onDestroy() {
        // Without a component the injected controller was never set, so reading it here would
        // throw on the uninitialised lateinit.
        if (viewModelLazy != null) {
            lifecycleSwitcher.runOnBackground {
                celebrusInterstitialController.reset()
            }
        }
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Nothing to do when no transfer component is available
        if (viewModelLazy != null) {
            lifecycleSwitcher.runOnBackground {
                celebrusInterstitialController.show(TransferType.VIREMENT)
            }
        }
    }

    /**
     * The clicked view is ignored. Only the banner is dismissed here, and this handler does not
     * navigate by itself.
     */
    private fun onBackClicked(view: View) {
        lifecycleSwitcher.runOnBackground {
            celebrusInterstitialController.dismiss()
        }
    }

    /**
     * Called from the runner's background work, so the view writes are posted to the main thread.
     */
    override fun showSummary(viewModel: UnitTransferSummaryDisplayModel) {
        lifecycleSwitcher.runOnMain {
            binding.includeTransferSummaryInfo.run {
                amountValue.text = viewModel.amount
                dateValue.text = viewModel.saveDate
                executionDateValue.text = viewModel.executionDate
                reasonValue.text = viewModel.reason
                referenceValue.text = viewModel.reference
                binding.transferSummarySecurityChecksTextView.setVisibilityOr(viewModel.shouldSecurityChecksBeVisible)
            }
        }
    }

    /**
     * Leaving the summary means returning to the transfer home through navigateToTransfer.
     */
    override fun hide() {
        lifecycleSwitcher.runOnMain {
            navigateToTransfer()
        }
    }

    /**
     * super is not called, so a back press does not finish the activity. It only dismisses the
     * banner.
     */
    override fun onBackPressed() {
        lifecycleSwitcher.runOnBackground {
            celebrusInterstitialController.dismiss()
        }
    }

    /**
     * The interstitial screen is opened for result. When it returns with request code 999,
     * onActivityResult sends the user to the transfer home.
     */
    override fun show() {
        lifecycleSwitcher.runOnMain {
            startActivityForResult(
                CelebrusInterstitialActivity.newIntent(
                    this@UnitInternalTransferSummaryActivity,
                    "Placements: virement_confirmation",
                    "virement_confirmation"
                ),
                999
            )
        }
    }
}
