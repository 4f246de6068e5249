/*
 * Shows a recommendation's purchase and sell arbitrations and lets the user confirm them, close
 * the screen or reload the control-reg response. Dependencies come from ConseilBpfComponent and
 * are injected before anything else in onCreate. The activity sets itself into the two ValueHolder
 * decorators in onStart and clears them with null in onStop. The controllers call back through
 * those decorators with showConfirmArbitrations, openWebView, showError or onErrorShown. The
 * ViewFlipper tracks progress: child 0 after confirm, child 1 while the web view is open and child
 * 2 on any error.
 */
package net.norvemex.mescomptes.conseilbpf.arbitration.confirm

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
import fr.lorveto.android.common.conseilbpf.arbitration.confirm.ArbitrationController
import fr.lorveto.android.common.conseilbpf.common.HandledController
import fr.lorveto.shared.android.util.IntentExtras
import fr.lorveto.shared.error.ErrorViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.arbitration.webview.WebViewConfirmArbitrationActivity
import net.norvemex.mescomptes.conseilbpf.common.ControlRegResponseViewController
import net.norvemex.mescomptes.conseilbpf.common.confirm.HandledView
import net.norvemex.mescomptes.main.AppComponent

class ConfirmArbitrationActivity : GreenActivity(), ArbitrationView, HandledView{

    /**
     * Read lazily on first use, which is in onStart or a click handler, so the intent is already
     * set.
     */
    private val recommendationId by lazy { IntentExtras.requireStringExtra(intent, EXTRA_RECOMMENDATION_ID) }

    @Inject
    lateinit var arbitrationController: ArbitrationController

    @Inject
    lateinit var handledController: HandledController

    @Inject
    lateinit var arbitrationViewDecorator: com.elnovex.executordecorator.ValueHolder<ArbitrationView>
    @Inject
    lateinit var handledDecorator: com.elnovex.executordecorator.ValueHolder<HandledView>

    lateinit var controlRegResponseViewController: ControlRegResponseViewController

    /**
     * Filled only by findCachedView; holds only non-null views, keyed by view id.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so every lateinit injected field is set before any later code
        // in this method uses it.
        AppComponent.AppComponentHolder.get()
                .componentBuilders()
                .getBuilder(ConseilBpfComponent::class.java)
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm_arbitration)

        val toolbar = findCachedView(R.id.toolbar) as Toolbar
        setUpToolbar(toolbar)

        // Called before onStart, so the activity is not yet set into arbitrationViewDecorator at
        // this point.
        arbitrationController.load()

        (findCachedView(R.id.activity_confirm_arbitration_confirm_button) as Button).setOnClickListener(this::onConfirmClicked)

        (findCachedView(R.id.activity_confirm_arbitration_close_button) as Button).setOnClickListener(this::onCloseClicked)

        // Built here rather than injected; onStart and onStop use it, so onCreate must have run
        // before them.
        controlRegResponseViewController = ControlRegResponseViewController(
                findCachedView(R.id.controlRegHeader) as ConstraintLayout,
                findCachedView(R.id.viewFlipper) as ViewFlipper)
        controlRegResponseViewController.setUp()
        (findCachedView(R.id.activity_confirm_arbitration_controlreg_button) as Button).setOnClickListener(this::onControlRegClicked)
    }

    @Override
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    @Override
    override fun onStart() {
        super.onStart()
        // Registers this screen as the target for controller callbacks; onStop clears both with
        // null.
        arbitrationViewDecorator.setValue(this)
        handledDecorator.setValue(this)
        // Reloads on every start, not just the first one.
        controlRegResponseViewController.load(recommendationId)
    }

    @Override
    override fun onStop() {
        // Cleared before super.onStop, mirroring the registration order in onStart.
        arbitrationViewDecorator.setValue(null)
        handledDecorator.setValue(null)
        controlRegResponseViewController.stop()
        super.onStop()
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        (findCachedView(R.id.viewFlipper) as ViewFlipper).displayedChild = 0
        handledController.handle(recommendationId)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onControlRegClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        controlRegResponseViewController.load(recommendationId)
    }

    @Override
    override fun showConfirmArbitrations(confirmPurchaseArbitrationViewModels: List<ConfirmArbitrationViewModel>,
                                         confirmSellArbitrationViewModels: List<ConfirmArbitrationViewModel>) {

        val divestmentLinearLayout = findCachedView(R.id.divestmentLinearLayout) as LinearLayout

        val reinvestmentLinearLayout = findCachedView(R.id.reinvestmentLinearLayout) as LinearLayout

        val presenter = ConfirmArbitrationPresenter(this, divestmentLinearLayout, reinvestmentLinearLayout,
                confirmPurchaseArbitrationViewModels, confirmSellArbitrationViewModels)
        presenter.display()
    }

    @Override
    override fun openWebView() {
        // The flipper moves to child 1 once the web view is launched; onActivityResult later
        // decides between finishing and showing child 2.
        startActivityForResult(WebViewConfirmArbitrationActivity.newIntent(this), REQUEST_WEB_VIEW)
        (findCachedView(R.id.viewFlipper) as ViewFlipper).displayedChild = 1
    }

    /**
     * Only the web view request closes this screen: RESULT_OK marks the arbitration as done and
     * passes RESULT_OK back to the caller; the web view's error code 666 shows the error state;
     * any other request or result falls through to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 666 is the result code the web view sets on error
        if (requestCode == REQUEST_WEB_VIEW
                && resultCode == RESULT_OK) {
            // RESULT_OK is passed on to this screen's own caller before it closes.
            setResult(RESULT_OK)
            finish()
        } else if (requestCode == REQUEST_WEB_VIEW && resultCode == 666) {
            (findCachedView(R.id.viewFlipper) as ViewFlipper).displayedChild = 2
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shows the same error child as showError, so both error paths end in the same state.
     */
    override fun onErrorShown(errorViewModel: ErrorViewModel) {
        (findCachedView(R.id.viewFlipper) as ViewFlipper).displayedChild = 2
    }

    @Override
    override fun showError(errorViewModel: ErrorViewModel) {
        (findCachedView(R.id.viewFlipper) as ViewFlipper).displayedChild = 2
    }

    // Caches looked-up views by id
    private fun findCachedView(id: Int): View? {
        // Checks the cache first, then findViewById; a null lookup is not cached, so a later call
        // for the same id searches again.
        return viewCache[id] ?: findViewById<View>(id)?.let {
            viewCache[id] = it
            it
        }
    }

    companion object {
        private const val EXTRA_RECOMMENDATION_ID = "extra_recommendation_id"
        /**
         * Only results carrying this request code are handled in onActivityResult.
         */
        private const val REQUEST_WEB_VIEW = 86

        /**
         * The recommendation id extra is required, because recommendationId reads it with
         * requireStringExtra.
         */
        fun newIntent(context: Context, recommendationId: String): Intent {
            return Intent(context, ConfirmArbitrationActivity::class.java)
                    .putExtra(EXTRA_RECOMMENDATION_ID, recommendationId)
        }
    }

}
