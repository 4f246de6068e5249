/*
 * Shows the sell confirmation step. It loads the order summary, the processing-date points and the
 * regulatory-control header, and keeps the confirm button off until setConfirmEnabled turns it on.
 * A ViewFlipper holds the screen state: child 0 after confirm is tapped, child 1 once
 * navigateToAcknowledgment opens AcknowledgmentSellActivity, and child 2 on either error callback.
 * The three ValueHolder fields point at this activity only between onStart and onStop. When the
 * acknowledgment screen returns RESULT_OK, this activity passes the same result up and closes.
 */
package net.norvemex.mescomptes.conseilbpf.sell.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.conseilbpf.common.HandledController
import fr.lorveto.android.common.conseilbpf.common.ValidatePointsController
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
import net.norvemex.mescomptes.main.AppComponentHolder

class ConfirmSellActivity : GreenActivity(), SellView, ProcessingDateView, HandledView {

    @Inject
    internal lateinit var controller: SellController
    @Inject
    internal lateinit var validatePointsController: ValidatePointsController
    @Inject
    lateinit var handledController: HandledController

    @Inject
    internal lateinit var decorator: ValueHolder<SellView>
    @Inject
    internal lateinit var handledDecorator: ValueHolder<HandledView>
    @Inject
    internal lateinit var validatePointsDecorator: ValueHolder<ProcessingDateView>

    private lateinit var controlRegResponseViewController: ControlRegResponseViewController

    /**
     * Read lazily from the launch intent on first use, which is the validatePointsController.load
     * call in onCreate.
     */
    private val recommendationId by lazy { IntentExtras.requireStringExtra(intent, EXTRA_RECOMMENDATION_ID) }

    private fun onConfirmClick(view: View) {
        // Child 0 is shown before handle() is called. navigateToAcknowledgment or an error
        // callback later moves the flipper to another child.
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 0
        handledController.handle(recommendationId)
        trackClick("Confirmer achat titre")
    }

    /**
     * No result is set before finish, so the caller receives Activity.RESULT_CANCELED.
     */
    private fun onModifyClick(view: View) {
        trackClick("Modifier achat titre")
        finish()
    }

    override fun showProcessingDate(textWithProcessingDate: String) {
        // A new ValidatePointsPresenter is built on each call, around validateRootLayout, to write
        // the date text.
        ValidatePointsPresenter(findViewById<ConstraintLayout>(ViewIds.validateRootLayout), textWithProcessingDate, validatePointsController).setTextWithDate()
    }

    override fun navigateToAcknowledgment() {
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 1
        // The request code is checked in onActivityResult to tell this screen's result apart from
        // others.
        startActivityForResult(AcknowledgmentSellActivity.Launcher.createIntent(this, recommendationId), REQUEST_CODE_ACKNOWLOGMENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // AcknowledgmentSellActivity sets RESULT_OK on every exit, so returning from it unwinds
        // this screen as well. Any other request code or result falls through to super.
        if (requestCode == REQUEST_CODE_ACKNOWLOGMENT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.appComponent().featureComponentStore().getOrCreate(ConseilBpfComponent::class.java).confirmSellComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_purchase)
        setUpToolbar(findViewById<Toolbar>(ViewIds.toolbar))
        controller.loadSummary()
        validatePointsController.load(recommendationId)
        // The button stays disabled until setConfirmEnabled(true) is called, so handle() cannot be
        // triggered before a controller allows it.
        findViewById<Button>(ViewIds.confirmButton).isEnabled = false
        findViewById<Button>(ViewIds.confirmButton).setOnClickListener { this.onConfirmClick(it) }
        findViewById<Button>(ViewIds.modifyButton).setOnClickListener { this.onModifyClick(it) }
        trackPage("Espace conseil", "Espace conseil/arbitrage/achat titres/confirmation")
        // This field must be built here, before onStart calls load and onStop calls tearDown. As a
        // lateinit property, using it earlier would throw.
        controlRegResponseViewController = ControlRegResponseViewController(findViewById<ConstraintLayout>(ViewIds.controlRegHeader), findViewById<ViewFlipper>(ViewIds.viewFlipper))
        controlRegResponseViewController.setUp()
        findViewById<Button>(ViewIds.retryButton).setOnClickListener { this.onRetryClick(it) }
    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
        handledDecorator.setValue(this)
        validatePointsDecorator.setValue(this)
        // The header is loaded on every start, so it is fetched again whenever the user comes back
        // to this screen.
        controlRegResponseViewController.load(recommendationId)
    }

    override fun onStop() {
        decorator.setValue(null)
        handledDecorator.setValue(null)
        validatePointsDecorator.setValue(null)
        // tearDown pairs with the load in onStart.
        controlRegResponseViewController.tearDown()
        super.onStop()
    }

    private fun onRetryClick(view: View) {
        // The retry button reloads the same header as onStart does.
        controlRegResponseViewController.load(recommendationId)
    }

    override fun showErrorState(errorViewModel: ErrorViewModel) {
        // Only the flipper changes here, and the ErrorViewModel itself is not used. showError
        // behaves the same way.
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 2
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        // This is the only place that turns the button back on after onCreate disables it.
        findViewById<Button>(ViewIds.confirmButton).isEnabled = enabled
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 2
    }

    /**
     *
     * accepts a list of [SellSummaryViewModel] in a [LinearLayout] to add the
     * summary fields at runtime
     */
    override fun showSummary(confirmSellViewModels: List<SellSummaryViewModel>) {
        val listOfPoints: LinearLayout = findViewById(ViewIds.summaryLayout)
        SellSummaryView(this, listOfPoints, confirmSellViewModels).render()
    }

    companion object Launcher {
        private const val EXTRA_RECOMMENDATION_ID = "extra_recommendation_id"
        /**
         * Matched in onActivityResult to recognise the acknowledgment screen's result.
         */
        const val REQUEST_CODE_ACKNOWLOGMENT = 86

        fun createIntent(context: Context, recommendationId: String): Intent {
            val intent = Intent(context, ConfirmSellActivity::class.java)
            intent.putExtra(EXTRA_RECOMMENDATION_ID, recommendationId)
            return intent
        }
    }
}
