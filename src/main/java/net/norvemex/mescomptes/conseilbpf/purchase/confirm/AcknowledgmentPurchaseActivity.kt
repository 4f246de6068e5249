/*
 * Shows the acknowledgment screen after a securities purchase request is recorded. It injects its
 * dependencies from the advice subcomponent, starts loading the purchase data and a date, and
 * renders whatever is passed to showSummary and showDate. The activity is set as the view in both
 * value holders only between onStart and onStop. Closing, whether by the button or by back,
 * removes the advice subcomponent and ends with RESULT_OK; the confirmation screen turns that
 * result into its own finish.
 */
package net.norvemex.mescomptes.conseilbpf.purchase.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.conseilbpf.common.DateController
import fr.lorveto.android.common.conseilbpf.purchase.confirm.PurchaseController
import fr.lorveto.shared.android.util.requireExtra
import fr.lorveto.shared.error.ErrorViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.common.confirm.DateConfirmView
import net.norvemex.mescomptes.main.AppComponent

class AcknowledgmentPurchaseActivity : GreenActivity(), PurchaseConfirmView, DateConfirmView {

    @Inject
    lateinit var decorator: ValueHolder<PurchaseConfirmView>

    @Inject
    lateinit var dateDecorator: ValueHolder<DateConfirmView>

    @Inject
    lateinit var controller: PurchaseController

    @Inject
    lateinit var dateController: DateController

    private lateinit var recommendationId: String

    companion object Companion {
        /**
         * Puts the recommendation id under the same extra key that onCreate requires.
         */
        fun create(context: Context, recommendationId: String): Intent {
            return Intent(context, AcknowledgmentPurchaseActivity::class.java).apply {
                putExtra("extra_recommendation_id", recommendationId)
            }
        }
    }

    override fun onBackPressed() {
        // The advice flow ends here, so its subcomponent is released
        AppComponent.get().subcomponents.remove(ConseilBpfComponent::class.java)
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the controllers and holders are set before
        // anything below uses them. It needs the advice subcomponent to still be registered.
        AppComponent.get().subcomponents[ConseilBpfComponent::class.java].acknowledgmentPurchaseComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bpf_acknowledgment)

        recommendationId = intent.requireExtra("extra_recommendation_id")

        controller.load()
        dateController.load()

        // The close button takes the same path as the system back key, including the subcomponent
        // removal and RESULT_OK.
        findViewById<Button>(R.id.closeButton).setOnClickListener(::onBackClicked)

        trackPage("Espace conseil", "Espace conseil/arbitrage/achat titres/demande enregistree")
    }

    override fun onStart() {
        super.onStart()
        // The holders get this activity on start and null on stop, so a stopped activity is never
        // kept as the view.
        decorator.setValue(this)
        dateDecorator.setValue(this)
    }

    override fun onStop() {
        decorator.setValue(null)
        dateDecorator.setValue(null)
        super.onStop()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun showDate(textWithDate: String) {
        findViewById<TextView>(R.id.dateTextView).text = textWithDate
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

}
