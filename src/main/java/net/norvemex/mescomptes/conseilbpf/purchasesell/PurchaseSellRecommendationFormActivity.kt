/*
 * Hosts a form where the user edits both the purchase and the sell orders of one recommendation,
 * identified by an id carried in the launching Intent, and submits them together. Dependencies
 * come from a shared component injected before super.onCreate. onStart places this activity and
 * two amount listeners into injected holders and asks the sell and purchase controllers to load
 * the recommendation; onStop puts null back into every holder. The controllers answer through the
 * view interfaces: showPurchaseOrders and showSellRecommendation build block controllers over
 * their containers, the validate button hands both blocks' orders to the purchase-sell controller,
 * and an OK result from the confirmation screen finishes this activity.
 */
package net.norvemex.mescomptes.conseilbpf.purchasesell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.conseilbpf.AmountValidationView
import fr.lorveto.android.common.conseilbpf.PdfController
import fr.lorveto.android.common.conseilbpf.PurchaseAmountValidationView
import fr.lorveto.android.common.conseilbpf.purchase.form.PurchaseController
import fr.lorveto.android.common.conseilbpf.purchasesell.PurchaseSellController
import fr.lorveto.android.common.conseilbpf.sell.form.SellController
import fr.lorveto.android.common.helpers.PdfHelper
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.android.util.IntentExtras
import fr.lorveto.shared.error.ErrorViewModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.ui.view.LoadingButton
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.common.form.SubmitFormView
import net.norvemex.mescomptes.conseilbpf.common.header.HeaderRecommendationController
import net.norvemex.mescomptes.conseilbpf.purchase.form.OrderType
import net.norvemex.mescomptes.conseilbpf.purchase.form.PurchaseBlockViewController
import net.norvemex.mescomptes.conseilbpf.purchase.form.PurchaseFormView
import net.norvemex.mescomptes.conseilbpf.purchase.form.PurchaseOrdersViewModel
import net.norvemex.mescomptes.conseilbpf.purchase.support.NewAddSupportActivity
import net.norvemex.mescomptes.conseilbpf.purchasesell.confirm.ConfirmPurchaseSellActivity
import net.norvemex.mescomptes.conseilbpf.sell.form.OrderBlockViewController
import net.norvemex.mescomptes.conseilbpf.sell.form.SellRecommendationView
import net.norvemex.mescomptes.conseilbpf.sell.form.SellRecommendationViewModel
import net.norvemex.mescomptes.conseilbpf.unhandled.ErrorHandlingView
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.main.AppComponent

/**
 * Implements the four view interfaces so the controllers can call back into this screen through
 * the injected holders.
 */
class PurchaseSellRecommendationFormActivity : GreenActivity(), PurchaseFormView, SellRecommendationView,
        SubmitFormView, ErrorHandlingView{

    /**
     * Each holder gets this activity or one of the amount listeners in onStart and null in onStop,
     * so callbacks reach the screen only between those two calls.
     */
    @Inject
    lateinit var purchaseDecorator: ValueHolder<PurchaseFormView>
    @Inject
    lateinit var sellDecorator: ValueHolder<SellRecommendationView>
    @Inject
    lateinit var purchaseAmountValidatorDecorator: ValueHolder<PurchaseAmountValidationView>
    @Inject
    lateinit var sellAmountValidatorDecorator: ValueHolder<AmountValidationView>
    @Inject
    lateinit var submitViewDecorator: ValueHolder<SubmitFormView>
    @Inject
    lateinit var orderRecommendationPdfViewDecorator: ValueHolder<ErrorHandlingView>
    @Inject
    lateinit var sellController: SellController
    @Inject
    lateinit var purchaseController: PurchaseController
    @Inject
    lateinit var controller: PurchaseSellController
    @Inject
    lateinit var pdfController: PdfController

    /**
     * Read once in onCreate, then reused for the initial load, for reset and for the confirmation
     * intent.
     */
    private lateinit var recommendationId: String
    /**
     * Both block controllers are assigned only when a controller calls showSellRecommendation or
     * showPurchaseOrders; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderSellBlockViewController: OrderBlockViewController
    private lateinit var orderPurchaseBlockViewController: PurchaseBlockViewController
    private lateinit var headerRecommendationViewController: HeaderRecommendationController

    /**
     * Maps a view id to its view, so each findViewById happens at most once per id that resolves.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that every @Inject field is set before any later line of
        // onCreate, or any lifecycle method after it, reads it.
        AppComponent.AppComponentHolder.get()
                .componentFactory()
                .findOrCreate(ConseilBpfComponent::class.java)
                .component()
                .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_sell_recommendation)

        recommendationId = IntentExtras.requireString(intent, RECOMMENDATION_ID_EXTRA)

        setupToolbar(findCachedView(ViewIds.toolbar) as Toolbar)
        // The title is only set when an action bar exists after setupToolbar.
        if(supportActionBar != null) {
            title = intent.getStringExtra(EXTRA_RECOMMENDATION_TITLE)
        }
        trackPage("Espace conseil", "Espace conseil/arbitrage/achat vente titres/saisie")
        (findCachedView(ViewIds.contactButton) as Button).setOnClickListener {
            startActivity(ContactActivity.createIntent(this))
            trackClick("Contacter votre conseiller achat vente titre")
        }
        (findCachedView(ViewIds.resetButton) as Button).setOnClickListener {
            // Reset makes the same two load calls as onStart, with the same recommendation id.
            sellController.loadRecommendation(recommendationId)
            purchaseController.loadRecommendation(recommendationId)
            trackClick("Reinitialiser achat vente titre")
        }
        //initialization
        headerRecommendationViewController = HeaderRecommendationController(
                recommendationId, findCachedView(ViewIds.sellRecommendationFormView) as LinearLayout
        )
        headerRecommendationViewController.setup()

    }

    override fun onBackPressed() {
        // Releases the shared component before leaving; the home arrow also comes here through
        // onOptionsItemSelected.
        AppComponent.AppComponentHolder.get().componentFactory().release(ConseilBpfComponent::class.java)
        super.onBackPressed()
    }
    override fun onOptionsItemSelected(item: MenuItem) =
            when (item.itemId) {
                // Up navigation is treated as a back press, so the component release also happens
                // on this path.
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onStart() {
        super.onStart()
        headerRecommendationViewController.start()
        // The holders are filled before the load calls below, so results delivered through them
        // find a view to update.
        purchaseDecorator.setValue(this)
        sellDecorator.setValue(this)
        submitViewDecorator.setValue(this)
        purchaseAmountValidatorDecorator.setValue(purchaseAmountListener)
        sellAmountValidatorDecorator.setValue(sellAmountListener)
        orderRecommendationPdfViewDecorator.setValue(this)

        // When shouldSkipReload returns true, the screen keeps what the controllers last showed
        // and no load is requested.
        if(!shouldSkipReload()) {
            sellController.loadRecommendation(recommendationId)
            purchaseController.loadRecommendation(recommendationId)
        }
    }

    override fun onStop() {
        // Every holder set in onStart is cleared here before super.onStop, and the header
        // controller is stopped.
        purchaseDecorator.setValue(null)
        sellDecorator.setValue(null)
        purchaseAmountValidatorDecorator.setValue(null)
        sellAmountValidatorDecorator.setValue(null)
        submitViewDecorator.setValue(null)
        orderRecommendationPdfViewDecorator.setValue(null)
        headerRecommendationViewController.stop()
        super.onStop()
    }

    override fun showPurchaseOrders(ordersViewModel: PurchaseOrdersViewModel) {
        // Each call builds a new block controller over the same container, replacing the previous
        // one.
        orderPurchaseBlockViewController =
                PurchaseBlockViewController(
                        findCachedView(ViewIds.purchaseContainer) as LinearLayout,
                        ordersViewModel,
                        this::onPurchaseOrderDeleted,
                        purchaseController,
                        pdfController,
                        this::onAddValue,
                        OrderType.PURCHASEANDSELL
                )
    }

    private fun onAddValue() {
        // The current purchase orders are saved before the picker opens; on an OK result
        // onActivityResult calls onSupportAdded.
        purchaseController.saveOrders(orderPurchaseBlockViewController.getOrders())
        startActivityForResult(NewAddSupportActivity.createIntent(
                this
        ), ADD_SUPPORT_REQUEST_CODE)
        trackClick("Ajouter une valeur achat titre - achat vente")
    }

    private fun onPurchaseOrderDeleted(reference: String) {
        purchaseController.deleteSupport(reference)
        trackClick("Supprimer support achat titre - achat vente")
    }

    override fun showSellRecommendation(sellRecommendationViewModel: SellRecommendationViewModel) {
        // Besides building the sell block, this wires the validate button, because submitting
        // needs both blocks' orders.
        orderSellBlockViewController = OrderBlockViewController(findCachedView(ViewIds.sellContainer) as LinearLayout,
                sellRecommendationViewModel,
                this::onSellOrderDeleted,
                sellController,
                OrderType.PURCHASEANDSELL)
        // One button submits both the purchase and the sell orders
        (findCachedView(ViewIds.validateButton) as LoadingButton).setOnClickListener {
            (findCachedView(ViewIds.validateButton) as LoadingButton).startLoading()
            // The spinner started just above keeps running until stopLoading is called, either by
            // an amount error or by openConfirmation.
            controller.submit(orderPurchaseBlockViewController.getOrders(),
                    orderSellBlockViewController.getOrders())
        }
    }

    private fun onSellOrderDeleted(reference: String) {
        sellController.deleteSupport(reference)
        trackClick("Supprimer support vente titre")
    }

    /**
     * Reports purchase amount checks: each error stops the spinner and marks the order with the
     * given isin, and the total is shown in the purchase block.
     */
    private val purchaseAmountListener = object: PurchaseAmountValidationView {
        override fun showZeroAmountError(isin: String) {
            stopLoading()
            orderPurchaseBlockViewController.showAmountError(isin,
                    getString(R.string.recommendations_error_amount_zero_purchase))

        }
        override fun showEmptyAmountError(isin: String) {
            stopLoading()
            orderPurchaseBlockViewController.showAmountError(isin,
                    getString(R.string.recommendations_error_amount_empty))
        }

        override fun showTotalAmount(totalAmount: String) {
            orderPurchaseBlockViewController.updateTotalAmount(totalAmount)
        }
    }

    /**
     * Reports sell amount checks the same way, except that the total amount is ignored.
     */
    private val sellAmountListener = object: AmountValidationView {
        override fun showZeroAmountError(isin: String) {
            stopLoading()
            orderSellBlockViewController.showAmountError(isin,
                    getString(R.string.recommendations_error_amount_zero_sell))
        }

        override fun showEmptyAmountError(isin: String) {
            stopLoading()
            orderSellBlockViewController.showAmountError(isin,
                    getString(R.string.recommendations_error_amount_empty))
        }

        override fun showTotalAmount(totalAmount: String) { /* do nothing */ }

    }

    override fun openConfirmation() {
        // The spinner is stopped before the confirmation screen opens; that screen's OK result
        // finishes this activity.
        stopLoading()
        startActivityForResult(ConfirmPurchaseSellActivity.createIntent(this, recommendationId), CONFIRMATION_REQUEST_CODE)
    }

    override fun openPdf(pdfRef: FileReference) {
        // The error text is passed to PdfHelper along with the file reference.
        PdfHelper(this).openPdf(pdfRef,
                resources.getString(R.string.recommendations_order_download_reco_error))
    }

    /**
     * Part of the submit view contract, and also used by both amount listeners.
     */
    override fun stopLoading() = (findCachedView(ViewIds.validateButton) as LoadingButton).stopLoading()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results are handled here: confirmation finishes the form, and an added support
        // tells the purchase controller. Every other result goes to super.
        when {
            requestCode == CONFIRMATION_REQUEST_CODE && resultCode == Activity.RESULT_OK -> finish()
            requestCode == ADD_SUPPORT_REQUEST_CODE && resultCode == Activity.RESULT_OK ->
                purchaseController.onSupportAdded()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        super.handleError(errorViewModel)
    }

    /**
     * A lookup that returns null is not cached, so a later call with the same id tries
     * findViewById again.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        private const val RECOMMENDATION_ID_EXTRA = "extra_recommendation_id"
        private const val EXTRA_RECOMMENDATION_TITLE = "extra_recommendation_title"
        /**
         * The two request codes only need to be different so onActivityResult can tell the results
         * apart.
         */
        private const val CONFIRMATION_REQUEST_CODE = 86
        private const val ADD_SUPPORT_REQUEST_CODE = 666

        /**
         * Builds the Intent this activity needs. onCreate reads the id under the same key and sets
         * the toolbar title from the title extra.
         */
        fun createIntent(context: Context, recommendationId: String, recommendationTitle: String): Intent {
            val intent = Intent(context, PurchaseSellRecommendationFormActivity::class.java)
            intent.putExtra(RECOMMENDATION_ID_EXTRA, recommendationId)
            intent.putExtra(EXTRA_RECOMMENDATION_TITLE, recommendationTitle)
            return intent
        }
    }

}
