/*
 * Drives the confirmation step of a securities purchase. It loads the purchase summary and the
 * points to validate, keeps the confirm button disabled until setConfirmEnabled enables it, and on
 * confirm submits the recommendation through the handled controller. A ViewFlipper, also given to
 * the ControlRegResponseViewController, switches between states: child 0 while submitting, 1 after
 * success and 2 after a handled error. On success it opens the acknowledgment screen for a result,
 * and when that screen returns RESULT_OK this screen also finishes with RESULT_OK. The three value
 * holders reference the activity only while it is started.
 */
package net.norvemex.mescomptes.conseilbpf.purchase.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.conseilbpf.common.HandledController
import fr.lorveto.android.common.conseilbpf.common.ValidatePointsController
import fr.lorveto.android.common.conseilbpf.purchase.confirm.PurchaseController
import fr.lorveto.shared.android.util.requireExtra
import fr.lorveto.shared.error.ErrorViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.common.ControlRegResponseViewController
import net.norvemex.mescomptes.conseilbpf.common.confirm.HandledView
import net.norvemex.mescomptes.conseilbpf.common.confirm.ProcessingDateView
import net.norvemex.mescomptes.conseilbpf.common.confirm.ValidatePointsPresenter
import net.norvemex.mescomptes.main.AppComponent

class ConfirmPurchaseActivity : GreenActivity(), PurchaseConfirmView, ProcessingDateView,
    HandledView {

    @Inject
    lateinit var controller: PurchaseController

    @Inject
    lateinit var validatePointsController: ValidatePointsController

    @Inject
    lateinit var handledController: HandledController

    @Inject
    lateinit var decorator: ValueHolder<PurchaseConfirmView>

    @Inject
    lateinit var handledDecorator: ValueHolder<HandledView>

    @Inject
    lateinit var validatePointsDecorator: ValueHolder<ProcessingDateView>

    /**
     * Read lazily on first use, which happens in onCreate once the launching intent is available.
     */
    private val recommendationId by lazy { intent.requireExtra("extra_recommendation_id") }

    companion object Companion {
        /**
         * Builds the launch intent. The extra key must match the one read by recommendationId.
         */
        fun create(context: Context, recommendationId: String): Intent {
            return Intent(context, ConfirmPurchaseActivity::class.java).apply {
                putExtra("extra_recommendation_id", recommendationId)
            }
        }
    }

    private lateinit var controlRegResponseViewController: ControlRegResponseViewController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields exist for the loads below.
        AppComponent.get().subcomponents[ConseilBpfComponent::class.java].confirmPurchaseComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm_purchase)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))

        controller.load()
        validatePointsController.load(recommendationId)

        findViewById<Button>(R.id.confirmButton).apply {
            // Starts disabled. Only setConfirmEnabled can enable it, so no submit can happen
            // before that call.
            isEnabled = false
            setOnClickListener(::onConfirmClicked)
        }
        findViewById<Button>(R.id.modifyButton).setOnClickListener(::onModifyClicked)

        trackPage("Espace conseil", "Espace conseil/arbitrage/achat titres/confirmation")

        controlRegResponseViewController = ControlRegResponseViewController(
            findViewById<ConstraintLayout>(R.id.controlRegHeader),
            findViewById<ViewFlipper>(R.id.viewFlipper),
        )
        // Started once per creation. The fetch for the recommendation happens in onStart, so it
        // repeats each time the screen becomes visible again.
        controlRegResponseViewController.start()
        findViewById<Button>(R.id.controlRegRetryButton).setOnClickListener(::onControlRegRetryClicked)
    }

    override fun onStart() {
        super.onStart()

        decorator.setValue(this)
        handledDecorator.setValue(this)
        validatePointsDecorator.setValue(this)

        controlRegResponseViewController.fetch(recommendationId)
    }

    override fun onStop() {
        decorator.setValue(null)
        handledDecorator.setValue(null)
        validatePointsDecorator.setValue(null)

        controlRegResponseViewController.stop()
        super.onStop()
    }

    /**
     * Retry repeats the same fetch that onStart performs.
     */
    private fun onControlRegRetryClicked(view: View) {
        controlRegResponseViewController.fetch(recommendationId)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.confirmButton).isEnabled = enabled
    }

    override fun showSummary(confirmPurchaseViewModels: List<ConfirmPurchaseViewModel>) {
        PurchaseSummaryRenderer(
            this, findViewById(R.id.summaryLayout),
            confirmPurchaseViewModels,
        ).render()
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        displayError(errorViewModel)
    }

    override fun showProcessingDate(textWithProcessingDate: String) {
        // A new ValidatePointsPresenter is built on the validation layout each time a processing
        // date arrives.
        findViewById<ConstraintLayout>(R.id.validateRootLayout).let { v ->
            ValidatePointsPresenter(v, textWithProcessingDate,
                validatePointsController).present()
        }
    }

    private fun onConfirmClicked(view: View) {
        // Resets the flipper to child 0 before submitting, so an earlier success or error state is
        // not shown during the new submission.
        findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 0
        handledController.submit(recommendationId)
        trackClick("Confirmer achat titre")
    }

    private fun onModifyClicked(view: View) {
        trackClick("Modifier achat titre")
        // Finishes without setResult, so the caller gets the default RESULT_CANCELED rather than
        // the RESULT_OK of a completed purchase.
        finish()
    }

    override fun showAcknowledgment() {
        // Child 1 marks success before the acknowledgment screen is opened.
        findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 1
        // 86: request code of the acknowledgment screen
        startActivityForResult(
            AcknowledgmentPurchaseActivity.create(this, recommendationId),
            86
        )
    }

    override fun showHandledError(errorViewModel: ErrorViewModel) {
        // Shows child 2 for a handled submit error. The screen stays open so the user can still
        // modify or confirm again.
        findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild = 2
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For example, closing the acknowledgment screen sets RESULT_OK, so request code 86 with
        // RESULT_OK finishes this screen with RESULT_OK too. Any other code or result goes to the
        // default handling.
        if (requestCode == 86 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
