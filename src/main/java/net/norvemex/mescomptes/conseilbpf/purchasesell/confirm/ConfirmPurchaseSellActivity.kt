/*
 * Shows the purchase and sell summary for one recommendation and lets the user confirm or go back
 * to modify it. Injected controllers are loaded in onCreate, while the activity sets itself into
 * four ValueHolder instances in onStart and clears them in onStop, so it is exposed as a view only
 * between those two calls. The view methods render summaries into one shared container, toggle the
 * confirm button and switch a ViewFlipper between child 0 (confirming), 1 (acknowledgment opened)
 * and 2 (error). Confirming opens the acknowledgment screen for a result, and an OK result is
 * passed up before this screen finishes.
 */
package net.norvemex.mescomptes.conseilbpf.purchasesell.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ViewFlipper

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import fr.lorveto.android.common.conseilbpf.common.HandledController
import fr.lorveto.android.common.conseilbpf.common.ValidatePointsController
import fr.lorveto.android.common.conseilbpf.purchase.confirm.PurchaseController
import fr.lorveto.android.common.conseilbpf.sell.confirm.SellController
import fr.lorveto.shared.android.util.IntentExtras
import fr.lorveto.shared.error.ErrorViewModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.common.ControlRegResponseViewController
import net.norvemex.mescomptes.conseilbpf.common.confirm.HandledView
import net.norvemex.mescomptes.conseilbpf.common.confirm.ProcessingDateView
import net.norvemex.mescomptes.conseilbpf.common.confirm.ValidatePointsPresenter
import net.norvemex.mescomptes.conseilbpf.purchase.confirm.ConfirmPurchaseViewModel
import net.norvemex.mescomptes.conseilbpf.purchase.confirm.PurchaseConfirmView
import net.norvemex.mescomptes.conseilbpf.purchase.confirm.PurchaseSummaryRenderer
import net.norvemex.mescomptes.conseilbpf.sell.confirm.SellSummaryView
import net.norvemex.mescomptes.conseilbpf.sell.confirm.SellSummaryViewModel
import net.norvemex.mescomptes.conseilbpf.sell.confirm.SellView
import net.norvemex.mescomptes.main.AppComponent

class ConfirmPurchaseSellActivity : GreenActivity(), ProcessingDateView, PurchaseConfirmView, SellView, HandledView {

    /**
     * Callers build the intent here so the recommendation id extra is present for recommendationId
     * to read.
     */
    companion object IntentFactory {

        private const val EXTRA_RECOMMENDATION_ID = "extra_recommendation_id"
        /**
         * Matched in onActivityResult to tell the acknowledgment screen's result apart from any
         * other request.
         */
        private const val REQUEST_CODE_ACK_PURCHASE_SELL = 86

        fun createIntent(context: Context, recommendationId: String): Intent {
            val intent = Intent(context, ConfirmPurchaseSellActivity::class.java)
            intent.putExtra(EXTRA_RECOMMENDATION_ID, recommendationId)
            return intent
        }
    }

    @Inject lateinit var purchaseController: PurchaseController

    @Inject lateinit var sellController: SellController

    @Inject lateinit var validatePointsController: ValidatePointsController

    @Inject lateinit var handledController: HandledController

    /**
     * The four ValueHolder fields hold this activity only while it is started, and hold null
     * otherwise.
     */
    @Inject lateinit var purchaseViewDecorator: com.elnovex.executordecorator.ValueHolder<PurchaseConfirmView>

    @Inject lateinit var sellViewDecorator: com.elnovex.executordecorator.ValueHolder<SellView>

    @Inject lateinit var handledDecorator: com.elnovex.executordecorator.ValueHolder<HandledView>

    @Inject lateinit var validatePointsDecorator: com.elnovex.executordecorator.ValueHolder<ProcessingDateView>

    /**
     * Assigned in onCreate; onStart, onStop and onRetryClick all rely on it already being set.
     */
    lateinit var controlRegResponseViewController: ControlRegResponseViewController

    private val container: LinearLayout by lazy { findViewById<LinearLayout>(ViewIds.summaryLayout) }
    private val viewFlipper: ViewFlipper by lazy { findViewById<ViewFlipper>(ViewIds.viewFlipper) }
    /**
     * Resolved once, on first access, which is the validatePointsController.start call in
     * onCreate.
     */
    private val recommendationId: String by lazy { IntentExtras.requireString(intent, EXTRA_RECOMMENDATION_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so every @Inject field is set before the controllers are used
        // further down.
        AppComponent.AppComponentHolder.get().subcomponents().select(ConseilBpfComponent::class.java).build().inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_purchase)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setupToolbar(toolbar)

        purchaseController.load()
        sellController.load()

        validatePointsController.start(recommendationId)

        val confirmButton = findViewById<Button>(ViewIds.confirmButton)
        // Stays disabled until setConfirmEnabled(true) is called.
        confirmButton.isEnabled = false
        confirmButton.setOnClickListener{ onConfirmClick(it) }
        findViewById<Button>(ViewIds.modifyButton).setOnClickListener{ onModifyClick(it) }

        trackScreen("Espace conseil", "Espace conseil/arbitrage/achat titres/confirmation")

        // Built after setContentView because it needs the header and flipper views from that
        // layout.
        controlRegResponseViewController = ControlRegResponseViewController(findViewById<ConstraintLayout>(ViewIds.controlRegHeader), viewFlipper)
        controlRegResponseViewController.start()
        findViewById<Button>(ViewIds.retryButton).setOnClickListener{ onRetryClick(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> { onBackPressed(); true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registration happens on every start, after super.onStart, and is undone in onStop.
        purchaseViewDecorator.setValue(this)
        sellViewDecorator.setValue(this)
        handledDecorator.setValue(this)
        validatePointsDecorator.setValue(this)

        // Reloads on each start, so coming back to the screen fetches the response again.
        controlRegResponseViewController.load(recommendationId)
    }

    override fun onStop() {
        // Views are cleared before super.onStop, so the holders no longer point at a stopped
        // activity.
        purchaseViewDecorator.setValue(null)
        sellViewDecorator.setValue(null)
        handledDecorator.setValue(null)
        validatePointsDecorator.setValue(null)
        controlRegResponseViewController.stop()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the acknowledgment request finishes this screen and reports OK to
        // its caller. A cancel or any other request code falls through to super, and the screen
        // stays open.
        if (requestCode == REQUEST_CODE_ACK_PURCHASE_SELL && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun onConfirmClick(view: View) {
        // Child 0 is shown while the confirmation runs; openAcknowledgment later switches to child
        // 1, and the error callbacks switch to 2.
        viewFlipper.displayedChild = 0

        handledController.confirm(recommendationId)

        trackClick("Confirmer achat titre")
    }

    fun onModifyClick(view: View) {
        trackClick("Modifier achat titre")
        finish()
    }

    fun onRetryClick(view: View) {
        // Repeats the same load that onStart does, from the retry button on the error child.
        controlRegResponseViewController.load(recommendationId)
    }

    override fun showProcessingDate(textWithProcessingDate: String) {
        // A new presenter is built for each call, using the current text and the shared
        // validatePointsController.
        ValidatePointsPresenter(findViewById<ConstraintLayout>(ViewIds.validateRootLayout), textWithProcessingDate, validatePointsController).present()
    }

    override fun showPurchaseSummary(confirmPurchaseViewModels: MutableList<ConfirmPurchaseViewModel>) {
        // Purchase and sell summaries are both rendered into the same container.
        PurchaseSummaryRenderer(this, container, confirmPurchaseViewModels).render()
    }

    override fun showSellSummary(confirmSellViewModels: MutableList<SellSummaryViewModel>) {
        SellSummaryView(this, container, confirmSellViewModels).render()
    }

    override fun showLoadError(errorViewModel: ErrorViewModel) {
        // Load errors and other errors both show child 2, where the retry button is.
        viewFlipper.displayedChild = 2
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        viewFlipper.displayedChild = 2
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        findViewById<Button>(ViewIds.confirmButton).isEnabled = enabled
    }

    override fun openAcknowledgment() {
        startActivityForResult(AcknowledgmentPurchaseSellActivity.createIntent(this, recommendationId), REQUEST_CODE_ACK_PURCHASE_SELL)
        // The flipper moves to child 1 right after the acknowledgment screen is launched.
        viewFlipper.displayedChild = 1
    }
}
