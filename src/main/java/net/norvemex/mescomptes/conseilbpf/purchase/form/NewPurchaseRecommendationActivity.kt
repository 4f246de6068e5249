/*
 * Android screen where a user edits and submits the security purchase orders of one
 * recommendation, identified by an id passed in its intent. onCreate injects the activity from a
 * shared ConseilBpfComponent, and the back or up action releases that component. In onStart the
 * activity registers itself in four ValueHolders and asks PurchaseFormController to load the
 * recommendation; onStop sets those holders back to null. The controller answers through the view
 * interfaces: showOrders builds the order block and wires the reset and submit buttons, and the
 * later callbacks report amount errors or open the confirmation screen.
 */
package net.norvemex.mescomptes.conseilbpf.purchase.form

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import fr.lorveto.android.common.conseilbpf.AmountValidatorView
import fr.lorveto.android.common.conseilbpf.PdfController
import fr.lorveto.android.common.conseilbpf.purchase.form.PurchaseFormController
import fr.lorveto.android.common.helpers.FileDownloader
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.android.util.IntentExtras
import fr.lorveto.shared.error.ErrorViewModel

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.common.form.SubmitFormView
import net.norvemex.mescomptes.conseilbpf.common.header.HeaderRecommendationController
import net.norvemex.mescomptes.conseilbpf.purchase.confirm.ConfirmPurchaseActivity
import net.norvemex.mescomptes.conseilbpf.purchase.support.NewAddSupportActivity
import net.norvemex.mescomptes.conseilbpf.unhandled.ErrorHandlingView
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.main.AppInjector
import net.norvemex.mescomptes.ui.view.LoadingButton

import com.elnovex.executordecorator.ValueHolder

import java.util.LinkedHashMap

import javax.inject.Inject

class NewPurchaseRecommendationActivity : GreenActivity(),
                                          PurchaseFormView,
                                          AmountValidatorView,
                                          SubmitFormView,
                                          ErrorHandlingView {

	/**
	 * The four holders below hold this activity only between onStart and onStop, so the
	 * controller's callbacks reach a started screen.
	 */
	@Inject
	internal lateinit var decorator: ValueHolder<PurchaseFormView>

	@Inject
	internal lateinit var amountValidatorDecorator: ValueHolder<AmountValidatorView>

	@Inject
	internal lateinit var submitViewDecorator: ValueHolder<SubmitFormView>

	@Inject
	internal lateinit var orderRecommendationPdfViewDecorator: ValueHolder<ErrorHandlingView>

	@Inject
	internal lateinit var controller: PurchaseFormController

	@Inject
	internal lateinit var pdfController: PdfController

	private lateinit var recommendationId: String

	/**
	 * Assigned only in showOrders, so showAmountZeroError, showAmountEmptyError, showTotalAmount,
	 * onAddValueClicked and the submit listener need showOrders to have run first.
	 */
	private lateinit var orderBlockViewController: PurchaseBlockViewController
	private lateinit var headerRecommendationViewController: HeaderRecommendationController

	/**
	 * Maps a view id to the view found for it by findViewCached.
	 */
	val viewCache: MutableMap<Int, View> = LinkedHashMap()

	override fun onBackPressed() {
		// Releases the component that onCreate obtains, before the activity finishes.
		AppInjector.get().componentStore().release(ConseilBpfComponent::class.java)
		super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate, so every injected field is set before any later
		// lifecycle step uses it.
		AppInjector.get().componentStore().obtain(ConseilBpfComponent::class.java).purchaseFormExternalComponent().inject(
            this)
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_new_purchase_recommendation)
		recommendationId = IntentExtras.requireString(intent, EXTRA_RECOMMENDATION_ID)
		setupToolbar(findViewCached(ViewIds.toolbar) as Toolbar)
		// The support action bar exists only after setupToolbar, so the title extra is applied
		// after that call.
		if (supportActionBar != null) {
			title = intent.getStringExtra(EXTRA_RECOMMENDATION_TITLE)
		}

		trackScreen("Espace conseil", "Espace conseil/arbitrage/achat titres/saisie")

		(findViewCached(ViewIds.contactButton) as Button).setOnClickListener {
			startActivity(ContactActivity.newIntent(this))
			trackAction("Contacter votre conseiller achat titre")
		}

		// The header is set up once here, attached in onStart and detached in onStop.
		headerRecommendationViewController = HeaderRecommendationController(
			recommendationId,
			findViewCached(ViewIds.purchaseRecommendationFormView) as LinearLayout)

		headerRecommendationViewController.setup()
	}

	override fun onStart() {
		super.onStart()

		headerRecommendationViewController.attach()

		// Registers this activity as the view behind each holder so the controller can call back
		// into it.
		decorator.setValue(this)
		orderRecommendationPdfViewDecorator.setValue(this)
		amountValidatorDecorator.setValue(this)
		submitViewDecorator.setValue(this)

		// The recommendation is loaded again on every start unless shouldSkipLoading returns true.
		if (!shouldSkipLoading()) {
			controller.loadRecommendation(recommendationId)
		}
	}

	override fun onStop() {
		// Undoes onStart: the holders are cleared first, then the header is detached.
		decorator.setValue(null)
		amountValidatorDecorator.setValue(null)
		submitViewDecorator.setValue(null)
		orderRecommendationPdfViewDecorator.setValue(null)

		headerRecommendationViewController.detach()

		super.onStop()
	}

	override fun showError(errorViewModel: ErrorViewModel) {
		(findViewCached(ViewIds.submitButton) as LoadingButton).stopLoading()
		super.displayError(errorViewModel)
	}

	override fun hideLoading() {
		(findViewCached(ViewIds.submitButton) as LoadingButton).stopLoading()
	}

	override fun showOrders(ordersViewModel: PurchaseOrdersViewModel) {
		// Each showOrders call builds a new block controller, and setOnClickListener replaces the
		// earlier reset and submit listeners.
		orderBlockViewController = PurchaseBlockViewController(findViewCached(ViewIds.purchaseContainer) as LinearLayout, ordersViewModel,
			::onOrderDeleted, controller, pdfController, ::onAddValueClicked,
			OrderType.PURCHASE)

		(findViewCached(ViewIds.resetButton) as Button).setOnClickListener {
			controller.loadRecommendation(recommendationId)

			trackAction("Reinitialiser achat titre")
		}
		(findViewCached(ViewIds.submitButton) as LoadingButton).setOnClickListener {
			(findViewCached(ViewIds.submitButton) as LoadingButton).startLoading()
			// The button keeps loading until showError, hideLoading, an amount error or
			// openConfirmPurchase stops it.
			controller.submit(orderBlockViewController.currentOrders())
		}
	}

	override fun showAmountZeroError(isin: String) {
		(findViewCached(ViewIds.submitButton) as LoadingButton).stopLoading()
		// The message is shown on the order whose ISIN the validator reported.
		orderBlockViewController.showAmountError(isin, getString(R.string.recommendations_error_amount_zero_purchase))
	}

	override fun showAmountEmptyError(isin: String) {
		(findViewCached(ViewIds.submitButton) as LoadingButton).stopLoading()
		orderBlockViewController.showAmountError(isin,
			getString(R.string.recommendations_error_amount_empty))
	}

	override fun showTotalAmount(totalAmount: String) {
		orderBlockViewController.updateTotalAmount(totalAmount)
	}

	override fun openConfirmPurchase() {
		(findViewCached(ViewIds.submitButton) as LoadingButton).stopLoading()
		// A RESULT_OK reply from this screen makes onActivityResult finish this activity.
		startActivityForResult(ConfirmPurchaseActivity.newIntent(this, recommendationId),
			REQUEST_CONFIRM_PURCHASE)
	}

	private fun onAddValueClicked() {
		// The current edits go to the controller before the add-support screen opens.
		controller.saveOrders(orderBlockViewController.currentOrders())

		startActivityForResult(NewAddSupportActivity.newIntent(this), REQUEST_ADD_SUPPORT)

		trackAction("Ajouter une valeur achat titre")
	}

	private fun onOrderDeleted(orderId: String) {
		controller.removeOrder(orderId)

		trackAction("Supprimer support achat titre")
	}

	override fun downloadPdf(pdfRef: FileReference) {
		FileDownloader(this).download(pdfRef, resources.getString(
			R.string.recommendations_order_download_reco_error))
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Confirm with RESULT_OK finishes the screen, add-support with RESULT_OK notifies the
		// controller, and any other code or result goes to super.
		if (requestCode == REQUEST_CONFIRM_PURCHASE && resultCode == Activity.RESULT_OK) {
			finish()
		} else if (requestCode == REQUEST_ADD_SUPPORT && resultCode == Activity.RESULT_OK) {
			controller.onSupportAdded()
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			// The up arrow takes the same path as back, so it also releases the component.
			onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	// Looks up a view by id, caching the result once it has been found.
	fun findViewCached(id: Int): View? {
		val cache = viewCache
		var view = cache[id]
		// Only views that were found are cached, so an id with no view is searched again on every
		// call.
		if (view == null) {
			view = findViewById<View>(id)
			if (view != null) {
				cache[id] = view
			}
		}
		return view
	}

	companion object {
		/**
		 * Request codes that tell the confirm result apart from the add-support result in
		 * onActivityResult.
		 */
		private const val REQUEST_CONFIRM_PURCHASE = 86
		private const val REQUEST_ADD_SUPPORT = 666

		private const val EXTRA_RECOMMENDATION_ID = "extra_recommendation_id"
		private const val EXTRA_RECOMMENDATION_TITLE = "extra_recommendation_title"

		/**
		 * Builds the intent carrying the id and title extras that onCreate reads.
		 */
		fun newIntent(context: Context, recommendationId: String, recommendationTitle: String): Intent {
			return Intent(context,
				NewPurchaseRecommendationActivity::class.java).apply {
				putExtra(EXTRA_RECOMMENDATION_ID, recommendationId)
				putExtra(EXTRA_RECOMMENDATION_TITLE, recommendationTitle)
			}
		}
	}
}
