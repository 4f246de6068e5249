/*
 * Shows one arbitration recommendation, identified by an id passed in the launching intent, and
 * lets the user edit, reset and validate its divestment and reinvestment orders. Dependencies are
 * injected from a shared component in onCreate, and that component is released in onDestroy. The
 * value holders are given this activity in onStart and cleared in onStop. The controller loads the
 * recommendation and answers through the view methods: showOrders builds the order blocks, and the
 * error callbacks and openConfirmation end a validation attempt. A RESULT_OK coming back from the
 * confirmation screen closes this screen.
 */
package net.norvemex.mescomptes.conseilbpf.arbitration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.elnovex.executordecorator.ValueHolder

import fr.lorveto.android.common.BaseActivity
import fr.lorveto.android.common.conseilbpf.InvestmentValidatorView
import fr.lorveto.android.common.conseilbpf.PdfController
import fr.lorveto.android.common.conseilbpf.arbitration.ArbitrationRecommendationController
import fr.lorveto.android.common.helpers.Downloader
import fr.lorveto.core.entity.conseilbpf.ArbitrationType
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.android.util.IntentExtras
import fr.lorveto.shared.error.ErrorViewModel

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.conseilbpf.ConseilBpfComponent
import net.norvemex.mescomptes.conseilbpf.arbitration.confirm.ConfirmArbitrationActivity
import net.norvemex.mescomptes.conseilbpf.common.form.SubmitFormView
import net.norvemex.mescomptes.conseilbpf.common.header.HeaderRecommendationController
import net.norvemex.mescomptes.conseilbpf.unhandled.ErrorHandlingView
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.view.LoadingButton

/**
 * Screen showing an arbitration recommendation.
 */
class ArbitrationRecommendationActivity :
    GreenActivity(),
    ArbitrationRecommendationView,
    InvestmentValidatorView,
    ErrorHandlingView,
    SubmitFormView {

    /**
     * Read from the required intent extra in onCreate and reused for loading, reinitialising and
     * opening the confirmation screen.
     */
    lateinit var recommendationId: String
    lateinit var headerRecommendationViewController: HeaderRecommendationController

    /**
     * Holds this activity only between onStart and onStop; the three holders below follow the same
     * cycle.
     */
    lateinit var decorator: ValueHolder<ArbitrationRecommendationView>

    lateinit var investmentValidatorDecorator: ValueHolder<InvestmentValidatorView>

    lateinit var submitViewDecorator: ValueHolder<SubmitFormView>

    lateinit var controller: ArbitrationRecommendationController

    lateinit var pdfController: PdfController

    lateinit var orderRecommendationPdfViewDecorator: ValueHolder<ErrorHandlingView>

    /**
     * Assigned only in showOrders; onTotalChanged, the error callbacks and the validate click read
     * it, so they must not run before the first showOrders or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderBlockViewController: OrderBlockViewController
    /**
     * Lookup cache for findCachedView, keyed by view id and kept for the activity's lifetime.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every injected lateinit field is set before any
        // base-class code in onCreate.
        AppComponentHolder.getInstance().componentManager()
            .getOrCreate(ConseilBpfComponent::class.java)
            .arbitrationRecommendationComponent()
            .inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_arbitration_recommendation)

        intent.let {
            // getRequiredStringExtra is given the activity intent directly, so the let receiver is
            // not used.
            recommendationId = IntentExtras.getRequiredStringExtra(intent, EXTRA_RECOMMENDATION_ID)
        }

        val toolbar = findCachedView(R.id.toolbar) as Toolbar
        setupToolbar(toolbar)
        // The title from the intent is applied only when setupToolbar has produced a support
        // action bar; a missing title extra yields a null title.
        if (supportActionBar != null) {
            title = intent.getStringExtra(EXTRA_RECOMMENDATION_TITLE)
        }

        (findCachedView(R.id.buttonContact) as Button).setOnClickListener {
            startActivity(ContactActivity.create(this))
            // The tracking label is sent after the contact screen is started.
            trackEvent("Contacter votre conseiller assurance vie titres")
        }

        // Built with the recommendation id and the form container, then initialized once here and
        // started and stopped with the activity.
        headerRecommendationViewController =
            HeaderRecommendationController(recommendationId, findCachedView(R.id.arbitrationRecommendationFormView) as LinearLayout)

        headerRecommendationViewController.initialize()
    }

    override fun onStart() {
        super.onStart()
        headerRecommendationViewController.start()
        // Giving the holders this activity here, and clearing them with null in onStop, ties them
        // to the visible lifetime of the screen.
        decorator.setValue(this)
        investmentValidatorDecorator.setValue(this)
        orderRecommendationPdfViewDecorator.setValue(this)
        submitViewDecorator.setValue(this)

        // A fresh load is requested only when isRestored() reports false.
        if (!isRestored()) {
            controller.loadRecommendation(recommendationId)
        }
    }

    override fun onStop() {
        headerRecommendationViewController.stop()
        decorator.setValue(null)
        investmentValidatorDecorator.setValue(null)
        orderRecommendationPdfViewDecorator.setValue(null)
        submitViewDecorator.setValue(null)
        super.onStop()
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        super.displayError(errorViewModel)
    }

    override fun stopLoading() {
        (findCachedView(R.id.recommendationValidationButton) as LoadingButton).hideLoading()
    }

    override fun onTotalChanged(total: String) {
        orderBlockViewController.updateTotal(total)
    }

    override fun showOrders(ordersViewModel: OrdersViewModel) {
        // Each showOrders call replaces the previous order block controller, so a reload also
        // rebuilds both containers from the new view model.
        orderBlockViewController = OrderBlockViewController(
            findCachedView(R.id.arbitrationDivestmentContainer) as ConstraintLayout,
            findCachedView(R.id.arbitrationReinvestmentContainer) as ConstraintLayout,
            ordersViewModel,
            controller,
            pdfController,
            findCachedView(R.id.recommendationValidationButton) as LoadingButton
        )

        // Read-only recommendations hide both actions; otherwise the buttons are shown and their
        // listeners set again on every call.
        if (ordersViewModel.isReadOnly) {
            (findCachedView(R.id.buttonReinitialiser) as Button).visibility = View.GONE
            (findCachedView(R.id.recommendationValidationButton) as LoadingButton).visibility = View.GONE
        } else {
            (findCachedView(R.id.buttonReinitialiser) as Button).visibility = View.VISIBLE
            (findCachedView(R.id.recommendationValidationButton) as LoadingButton).visibility = View.VISIBLE
            (findCachedView(R.id.buttonReinitialiser) as Button).setOnClickListener {
                // Resets the user's edits by asking the controller for the same recommendation
                // again.
                controller.loadRecommendation(recommendationId)
                trackEvent("Reinitialiser assurance vie")
            }
            (findCachedView(R.id.recommendationValidationButton) as LoadingButton).setOnClickListener {
                (it as LoadingButton).showLoading()
                // The spinner stays visible until the controller answers with one of the error
                // callbacks or openConfirmation, each of which hides it.
                controller.validate(orderBlockViewController.getOrders())
            }
        }
    }

    /**
     * Amount errors name the order and its arbitration type so the order block can mark the
     * matching row.
     */
    override fun showEmptyAmountError(orderIdentifier: String, arbitrationType: ArbitrationType) {
        (findCachedView(R.id.recommendationValidationButton) as LoadingButton).hideLoading()
        orderBlockViewController.showOrderError(
            orderIdentifier,
            getString(R.string.recommendations_error_amount_empty),
            arbitrationType
        )
    }

    /**
     * Divestment and total errors are shown on their blocks as a whole rather than on a single
     * order.
     */
    override fun showDivestmentZeroError() {
        (findCachedView(R.id.recommendationValidationButton) as LoadingButton).hideLoading()
        orderBlockViewController.showDivestmentError(getString(R.string.recommendations_error_divestment_amount_zero_arbitration))
    }

    override fun showTotalOver100Error() {
        (findCachedView(R.id.recommendationValidationButton) as LoadingButton).hideLoading()
        orderBlockViewController.showTotalError(getString(R.string.recommendations_error_total_more_100_arbitration))
    }

    override fun showAmountOver100Error(orderIdentifier: String, arbitrationType: ArbitrationType) {
        (findCachedView(R.id.recommendationValidationButton) as LoadingButton).hideLoading()
        orderBlockViewController.showOrderError(
            orderIdentifier,
            getString(R.string.recommendations_error_amount_more_100_arbitration),
            arbitrationType
        )
    }

    override fun showTotalUnder100Error() {
        (findCachedView(R.id.recommendationValidationButton) as LoadingButton).hideLoading()
        orderBlockViewController.showTotalError(getString(R.string.recommendations_error_total_inf_100_arbitration))
    }

    override fun openConfirmation() {
        (findCachedView(R.id.recommendationValidationButton) as LoadingButton).hideLoading()
        // The result comes back to onActivityResult under REQUEST_CONFIRM.
        startActivityForResult(
            ConfirmArbitrationActivity.createIntent(this, recommendationId),
            REQUEST_CONFIRM
        )
    }

    override fun openPdf(pdfRef: FileReference) {

        trackEvent("Visualiser pdf assurance vie")

        Downloader(this).download(pdfRef, resources.getString(R.string.recommendations_order_download_reco_error))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a confirmed arbitration (RESULT_OK for REQUEST_CONFIRM) finishes this screen; any
        // other result goes to the base class.
        if (requestCode == REQUEST_CONFIRM && resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val EXTRA_RECOMMENDATION_ID = "extra_recommendation_id"
        private const val EXTRA_RECOMMENDATION_TITLE = "extra_recommendation_title"

        /**
         * Request code that matches the confirmation result in onActivityResult.
         */
        private const val REQUEST_CONFIRM = 86

        /**
         * Intended launch path; it supplies the id extra that onCreate requires and the title used
         * for the toolbar.
         */
        fun createIntent(context: Context, recommendationId: String, recommendationTitle: String): Intent =
            Intent(context, ArbitrationRecommendationActivity::class.java)
                .putExtra(EXTRA_RECOMMENDATION_ID, recommendationId)
                .putExtra(EXTRA_RECOMMENDATION_TITLE, recommendationTitle)
    }

    /**
     * Checks the cache first, then falls back to findViewById.
     */
    private fun findCachedView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                // Only found views are stored, so an id missing from the layout is searched again
                // on each call and returns null.
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onDestroy() {
        // Balances the getOrCreate call in onCreate so the shared component is not kept beyond
        // this activity.
        AppComponentHolder.getInstance().componentManager()
            .release(ConseilBpfComponent::class.java)
        super.onDestroy()
    }
}
