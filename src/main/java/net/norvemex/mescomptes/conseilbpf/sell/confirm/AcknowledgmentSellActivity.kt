/*
 * Shows the screen reached after a sell request has been handled. On creation it injects its
 * fields from the shared ConseilBpfComponent. It then asks SellController for the summary and
 * DateController for the processing date, and draws them when showSummary and showProcessingDate
 * are called. The two ValueHolder fields point at this activity only between onStart and onStop.
 * Leaving by the back key or the on-screen button releases the feature component and returns
 * RESULT_OK, which ConfirmSellActivity uses to close itself too.
 */
package net.norvemex.mescomptes.conseilbpf.sell.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.conseilbpf.common.DateController
import fr.lorveto.android.common.conseilbpf.sell.confirm.SellController
import fr.lorveto.shared.android.util.IntentExtras
import fr.lorveto.shared.error.ErrorViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.common.confirm.DateConfirmView
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Demande enregistrée
 */
class AcknowledgmentSellActivity : GreenActivity(), SellView, DateConfirmView {

    /**
     * Set to this activity in onStart and cleared in onStop, so it never points at a stopped
     * screen.
     */
    @Inject
    internal lateinit var decorator: ValueHolder<SellView>
    @Inject
    internal lateinit var dateDecorator: ValueHolder<DateConfirmView>
    @Inject
    internal lateinit var controller: SellController
    @Inject
    internal lateinit var dateController: DateController

    private lateinit var recommendationId: String

    /**
     * The release pairs with getOrCreate in onCreate, so a later entry into the flow builds a
     * fresh ConseilBpfComponent. The result is set before finish so the caller receives RESULT_OK.
     */
    override fun onBackPressed() {
        AppComponentHolder.appComponent().featureComponentStore().release<ConseilBpfComponent>(ConseilBpfComponent::class.java)
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every lateinit field is set before the loads
        // below use it.
        AppComponentHolder.appComponent().featureComponentStore().getOrCreate(ConseilBpfComponent::class.java).acknowledgmentSellComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bpf_acknowledgment)
        // Stored from the launch intent built by Launcher.createIntent.
        recommendationId = IntentExtras.requireStringExtra(intent, EXTRA_RECOMMENDATION_ID)
        controller.loadSummary()
        dateController.loadDate()
        // The button goes through onBackPressed, so both exits release the component and return
        // the same result.
        findViewById<Button>(ViewIds.backButton).setOnClickListener { onBackButtonClick(it) }

        trackPage("Espace conseil", "Espace conseil/arbitrage/achat titres/demande enregistree")
    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
        dateDecorator.setValue(this)
    }

    override fun onStop() {
        // The holders are cleared before super.onStop, reversing the order used in onStart.
        decorator.setValue(null)
        dateDecorator.setValue(null)
        super.onStop()
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    override fun showProcessingDate(textWithDate: String) {
        findViewById<TextView>(ViewIds.dateText).text = textWithDate
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        super.displayError(errorViewModel)
    }

    /**
     *
     * accepts a list of [SellSummaryViewModel] in a [LinearLayout] to add the
     * summary fields at runtime
     */
    override fun showSummary(confirmPurchaseViewModels: List<SellSummaryViewModel>) {
        val listOfPoints: LinearLayout = findViewById(ViewIds.summaryLayout)
        SellSummaryView(this, listOfPoints, confirmPurchaseViewModels).render()
    }

    companion object Launcher {
        private const val EXTRA_RECOMMENDATION_ID = "extra_recommendation_id"
        /**
         * Used by ConfirmSellActivity.navigateToAcknowledgment, which starts this screen for a
         * result.
         */
        fun createIntent(context: Context, recommendationId: String): Intent {
            return Intent(context, AcknowledgmentSellActivity::class.java)
                    .putExtra(EXTRA_RECOMMENDATION_ID, recommendationId)
        }
    }
}
