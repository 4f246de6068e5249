/*
 * Confirmation screen shown once a purchase/sell request is recorded. It serves as the view for
 * three controllers (purchase, sell and date). onCreate injects the dependencies, reads the
 * recommendation id and starts all three loads. The three holders point at the activity only
 * between onStart and onStop. Both the purchase summary and the sell summary render into the same
 * summaryLayout container, and the date text goes to its own TextView. Closing, by button or by
 * back, releases ConseilBpfComponent and finishes with RESULT_OK.
 */
package net.norvemex.mescomptes.conseilbpf.purchasesell.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes

import fr.lorveto.android.common.conseilbpf.common.DateController
import fr.lorveto.android.common.conseilbpf.purchase.confirm.PurchaseController
import fr.lorveto.android.common.conseilbpf.sell.confirm.SellController
import fr.lorveto.shared.android.util.IntentExtras
import fr.lorveto.shared.error.ErrorViewModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.common.confirm.DateConfirmView
import net.norvemex.mescomptes.conseilbpf.purchase.confirm.ConfirmPurchaseViewModel
import net.norvemex.mescomptes.conseilbpf.purchase.confirm.PurchaseConfirmView
import net.norvemex.mescomptes.conseilbpf.purchase.confirm.PurchaseSummaryRenderer
import net.norvemex.mescomptes.conseilbpf.sell.confirm.SellSummaryView
import net.norvemex.mescomptes.conseilbpf.sell.confirm.SellSummaryViewModel
import net.norvemex.mescomptes.conseilbpf.sell.confirm.SellView
import net.norvemex.mescomptes.main.AppComponent

class AcknowledgmentPurchaseSellActivity : GreenActivity(), PurchaseConfirmView, SellView, DateConfirmView {

    @Inject lateinit var sellDecorator : com.elnovex.executordecorator.ValueHolder<SellView>
    @Inject lateinit var purchaseDecorator : com.elnovex.executordecorator.ValueHolder<PurchaseConfirmView>
    @Inject lateinit var dateDecorator : com.elnovex.executordecorator.ValueHolder<DateConfirmView>

    @Inject lateinit var sellController : SellController
    @Inject lateinit var purchaseController : PurchaseController
    @Inject lateinit var dateController : DateController

    /**
     * Read from the intent extra in onCreate.
     */
    private var recommendationId : String? = null
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        // The same key is used to write the extra in createIntent and to read it in onCreate.
        private const val EXTRA_RECOMMENDATION_ID = "extra_recommendation_id"

        fun createIntent(context: Context, recommendationId: String) = Intent(context, AcknowledgmentPurchaseSellActivity::class.java)
                .putExtra(EXTRA_RECOMMENDATION_ID, recommendationId)
    }

    override fun onBackPressed() {
        // This is the counterpart of the requires call in onCreate. It runs on every back press
        // and on every close-button press.
        AppComponent.get().componentManager().release(ConseilBpfComponent::class.java)
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the controllers and holders are set before the
        // loads below.
        AppComponent.get().componentManager().requires(ConseilBpfComponent::class.java).acknowledgmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bpf_acknowledgment)
        val intent = intent
        recommendationId = IntentExtras.getString(intent, EXTRA_RECOMMENDATION_ID)
        // The three loads start here, but the holders receive this activity only in onStart.
        purchaseController.load()
        sellController.load()
        dateController.load()
        (findCachedView<Button>(ViewIds.closeButton)).setOnClickListener { onCloseClick(it) }
        trackWS("Espace conseil", "Espace conseil/arbitrage/achat titres/demande enregistree")
    }

    override fun onStart() {
        super.onStart()
        // The activity is registered as the view for all three holders each time it becomes
        // visible.
        sellDecorator.setValue(this)
        purchaseDecorator.setValue(this)
        dateDecorator.setValue(this)
    }

    override fun onStop() {
        // All three holders are cleared when the activity stops, so they do not point at it while
        // it is stopped.
        sellDecorator.setValue(null)
        purchaseDecorator.setValue(null)
        dateDecorator.setValue(null)
        super.onStop()
    }

    override fun showSellSummary(confirmSellViewModels: List<SellSummaryViewModel>) {
        // This is the same container that showPurchaseSummary fills, so both summaries are
        // rendered into one layout.
        val sellsSummaryContainer = findCachedView<LinearLayout>(ViewIds.summaryLayout)
        SellSummaryView(this, sellsSummaryContainer, confirmSellViewModels).render()
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        super.displayError(errorViewModel)
    }

    override fun showPurchaseSummary(confirmPurchaseViewModels: List<ConfirmPurchaseViewModel>) {
        // Renders into summaryLayout, the same container that showSellSummary fills.
        val purchaseSummaryContainer = findCachedView<LinearLayout>(ViewIds.summaryLayout)
        PurchaseSummaryRenderer(this, purchaseSummaryContainer, confirmPurchaseViewModels).render()
    }

    override fun showTextWithDate(textWithDate: String) {
        (findCachedView<TextView>(ViewIds.dateTextView)).text = textWithDate
    }

    private fun onCloseClick(view: View) {
        // Routing through onBackPressed makes the close button release the component and set the
        // result exactly as the back key does.
        onBackPressed()
    }

    // Looks up a view by id once and keeps it for later calls.
    private fun <T : View> Activity.findCachedView(@IdRes target : Int) : T {
        // The first call for an id finds the view and stores it, and later calls return the same
        // instance. A missing id throws at the non-null assignment, and the unchecked cast to T
        // fails only where the caller uses the result.
        return viewCache.getOrPut(target) {
            val view : View = findViewById(target)
            view
        } as T
    }
}
