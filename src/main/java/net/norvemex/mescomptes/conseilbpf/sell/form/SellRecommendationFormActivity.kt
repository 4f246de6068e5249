/*
 * Runs the screen where a user edits a sell recommendation's orders and submits them. onCreate
 * injects dependencies from ConseilBpfComponent, reads the recommendation id and sets up the
 * header. While started, the activity hands itself to three injected ValueHolders and clears them
 * in onStop. The controller's showRecommendation call builds the order block and wires the reset
 * and confirm buttons. A submit ends in openConfirmation or in one of the error callbacks, and
 * each of these ends the button's loading state.
 */
package net.norvemex.mescomptes.conseilbpf.sell.form

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.conseilbpf.AmountValidationView
import fr.lorveto.android.common.conseilbpf.sell.form.SellController
import fr.lorveto.shared.android.util.IntentExtras
import fr.lorveto.shared.error.ErrorViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_new_sell_recommendation.*
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.common.form.SubmitFormView
import net.norvemex.mescomptes.conseilbpf.common.header.HeaderRecommendationController
import net.norvemex.mescomptes.conseilbpf.purchase.form.OrderType
import net.norvemex.mescomptes.conseilbpf.sell.confirm.ConfirmSellActivity
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.main.AppComponent

class SellRecommendationFormActivity : GreenActivity(), SellRecommendationView, AmountValidationView, SubmitFormView {

    companion object {
        private const val EXTRA_RECOMMENDATION_ID = "extra_recommendation_id"
        private const val EXTRA_TITLE_ID = "extra_recommendation_title"
        /**
         * Lets onActivityResult recognise the result coming back from ConfirmSellActivity.
         */
        private const val SELL_RECOMMANDATION_REQUEST_CODE = 86

        /**
         * onCreate reads the id extra as required, so callers must pass a recommendation id.
         */
        fun createIntent(context: Context, recommendationId: String, recommendationTitle: String): Intent =
            Intent(context, SellRecommendationFormActivity::class.java)
                .apply {
                    putExtra(EXTRA_RECOMMENDATION_ID, recommendationId)
                    putExtra(EXTRA_TITLE_ID, recommendationTitle)
                }
    }

    @Inject
    lateinit var decorator: ValueHolder<SellRecommendationView>
    @Inject
    lateinit var amountValidatorDecorator: ValueHolder<AmountValidationView>
    @Inject
    lateinit var submitViewDecorator: ValueHolder<SubmitFormView>
    @Inject
    lateinit var controller: SellController

    private lateinit var recommendationId: String
    private lateinit var orderBlockViewController: OrderBlockViewController
    private lateinit var headerRecommendationViewController: HeaderRecommendationController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which fills the lateinit fields. onBackPressed
        // releases the same component class.
        AppComponent.getInstance()
                .componentManager()
                .getOrCreate(ConseilBpfComponent::class.java)
                .sellRecommendationFormComponent()
                .inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_sell_recommendation)
        recommendationId = IntentExtras.getRequiredStringExtra(intent, EXTRA_RECOMMENDATION_ID)
        setupToolbar(toolbar)
        // The title is set only when an action bar exists. A missing title extra passes null.
        supportActionBar?.let {
            setTitle(intent.getStringExtra(EXTRA_TITLE_ID))
        }

        trackPage("Espace conseil", "Espace conseil/arbitrage/vente titres/saisie")

        sell_recommendation_contact.setOnClickListener {
            startActivity(ContactActivity.createIntent(this))
            trackAction("Contacter votre conseiller vente titre")
        }

        // The header is set up once here, while its start and stop follow onStart and onStop.
        headerRecommendationViewController = HeaderRecommendationController(recommendationId, sellRecommendationFormView)
        headerRecommendationViewController.setUp()
    }

    override fun onStart() {
        super.onStart()
        headerRecommendationViewController.start()
        // The holders keep this activity only between onStart and onStop, so nothing is set on it
        // while it is stopped.
        decorator.setValue(this)
        amountValidatorDecorator.setValue(this)
        submitViewDecorator.setValue(this)
        // The recommendation is only loaded when no previous state is restored
        if (!isStateRestored())
            controller.loadRecommendation(recommendationId)
    }

    override fun onStop() {
        decorator.setValue(null)
        amountValidatorDecorator.setValue(null)
        submitViewDecorator.setValue(null)
        headerRecommendationViewController.stop()
        super.onStop()
    }

    override fun showRecommendation(sellRecommendationViewModel: SellRecommendationViewModel) {
        // Each call, including one after a reset, builds a new order block controller. Deleting an
        // order in the block is routed to onOrderDeleted.
        orderBlockViewController = OrderBlockViewController(sellContainer, sellRecommendationViewModel, ::onOrderDeleted, controller, OrderType.SELL)

        // Resetting reloads the recommendation from the controller, which brings a new
        // showRecommendation call.
        sell_recommendation_init.setOnClickListener {
            controller.loadRecommendation(recommendationId)
            trackAction("Reinitialiser vente titre")
        }

        sell_recommendation_confirm_button.setOnClickListener {
            // The spinner stays on until openConfirmation, showError, an amount error or
            // stopLoading ends it.
            sell_recommendation_confirm_button.startLoading()
            controller.submitOrders(orderBlockViewController.getOrders())
        }
    }

    override fun openConfirmation() {
        sell_recommendation_confirm_button.finishLoading()

        val intent: Intent = ConfirmSellActivity.createIntent(this, recommendationId)
        startActivityForResult(intent, SELL_RECOMMANDATION_REQUEST_CODE)
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        sell_recommendation_confirm_button.finishLoading()
        super.handleError(errorViewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK from confirmation closes this form. A cancel leaves the form with its
        // entered orders.
        if (requestCode == SELL_RECOMMANDATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onOrderDeleted(isin: String) {
        controller.deleteOrder(isin)
        trackAction("Supprimer support vente titre")
    }

    /**
     * The error is shown on the order row matching this isin, not as a screen-wide message.
     */
    override fun showAmountEmptyError(isin: String) {
        sell_recommendation_confirm_button.finishLoading()
        orderBlockViewController.showOrderError(isin, getString(R.string.recommendations_error_amount_empty))
    }

    override fun showAmountZeroError(isin: String) {
        sell_recommendation_confirm_button.finishLoading()
        orderBlockViewController.showOrderError(isin, getString(R.string.recommendations_error_amount_zero_sell))
    }

    /**
     * This screen shows no total, so the amount total is ignored.
     */
    override fun showTotalAmount(totalAmount: String) = Unit

    override fun stopLoading() = sell_recommendation_confirm_button.finishLoading()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow goes through onBackPressed, so it also releases the component.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Releases the advice feature's component before leaving
        AppComponent.getInstance().componentManager().release(ConseilBpfComponent::class.java)
        super.onBackPressed()
    }
}
