/*
 * Displays the detail of one stock-market order and lets the user start its cancellation. On
 * creation the activity injects its OrderDetailActions controller, shows the loader page of the
 * view flipper and calls portfolioController.cancel() on a background coroutine. The controller
 * then answers through the OrderDetailView callbacks, which do their view work inside
 * coroutineSwitcher.runOnMain. showHeader flips back to the content page, while showStatus,
 * showFeatures and showFees inflate one row per view-model entry into their containers. The cancel
 * button forwards to portfolioController.confirm() in the background, and hideDetails opens the
 * cancellation initialization screen.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.PortfolioOrderDetailModule
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.FeesViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailActions
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailView
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailsFeesViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.PortfolioOrderDetailHeaderViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.PortfolioOrderDetailsViewModel
import fr.lorveto.shared.android.ui.view.setTextOrHide

import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.init.CancelOrderInitializationActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.databinding.FeesBlockBinding
import net.norvemex.mescomptes.databinding.GoodToKnowBinding
import net.norvemex.mescomptes.databinding.OrderDetailStatusBinding
import net.norvemex.mescomptes.databinding.OrderDetailsFeaturesBinding
import net.norvemex.mescomptes.databinding.PortfolioOrderDetailBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class PortfolioOrderDetailActivity : BourseGreenActivity(), OrderDetailView {

    companion object {

        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, PortfolioOrderDetailActivity::class.java)
    }

    /**
     * Set by the order-detail component built in onCreate; being lateinit, it must not be read
     * before that injection runs.
     */
    @Inject
    lateinit var portfolioController: OrderDetailActions

    /**
     * The root binding and the four included sub-layout bindings are all assigned in onCreate
     * right after setContentView; a callback reaching them earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PortfolioOrderDetailBinding
    private lateinit var includeOrderDetailStatusBinding: OrderDetailStatusBinding
    private lateinit var includeOrderDetailFeatureBinding: OrderDetailsFeaturesBinding
    private lateinit var includeFeesBinding: FeesBlockBinding
    private lateinit var includeGoodToKnowBinding: GoodToKnowBinding

    /**
     * Lazy, so binding is only read on first use after onCreate has assigned it; page 0 holds the
     * content and page 1 the loader.
     */
    override val viewFlipper by lazy { binding.viewFlipper }

    /**
     * Inflates one fee row and fills it from the view model, with the percent going through
     * setTextOrHide. The parent is passed with attachToRoot false, so the row takes layout params
     * from it but is not attached; callers add it to the fees or good-to-know container
     * themselves.
     */
    fun createFeesItemView(viewModel: FeesViewModel): View {
        val v = layoutInflater.inflate(
            R.layout.cell_bourse_fees_item_view,
            includeOrderDetailStatusBinding.caracteristicsLayout,
            false
        )

        with(v) {
            findViewById<TextView>(R.id.feesLabelTextView).text = viewModel.label
            findViewById<TextView>(R.id.feesAmountTextView).text = viewModel.amount
            findViewById<TextView>(R.id.feesPercentTextView).setTextOrHide(viewModel.percent)
            // The visibility comes straight from the view model, so it must be one of
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            findViewById<View>(R.id.dividerView).visibility = viewModel.visibility
        }

        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the order-detail subcomponent from the portfolio scope and injects this activity
        // before super.onCreate, so portfolioController is set before any base-class setup runs.
        AppComponentHolder.component.scopeManager
            .get(PortfolioComponent2::class.java)
            .createOrderDetailComponent(PortfolioOrderDetailModule(this), GlobalErrorMessageViews(this, this))
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = PortfolioOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        includeOrderDetailStatusBinding = binding.orderDetailStatus
        includeOrderDetailFeatureBinding = binding.orderDetailFeatures
        includeFeesBinding = binding.feesLayout
        includeGoodToKnowBinding = binding.goodToKnowLayout

        val toolbar = binding.portfolioToolbar.toolbar
        setupToolbar(toolbar)

        //Set loader screen
        viewFlipper.displayedChild = 1
        // The request starts only after the loader page is shown; its results come back through
        // the OrderDetailView callbacks below.
        coroutineSwitcher.runOnBackground {
            portfolioController.cancel()
        }
    }

    override fun hideDetails() {
        coroutineSwitcher.runOnMain {
            startActivity(CancelOrderInitializationActivity.createIntent(this@PortfolioOrderDetailActivity))
        }
    }

    override fun retry() {
        // Runs on whatever thread calls retry, unlike onCreate, which wraps the same call in
        // runOnBackground.
        portfolioController.cancel()
    }

    override fun showMyOrderLabel(text: String) {
        coroutineSwitcher.runOnMain {
            includeOrderDetailStatusBinding.myOrderDetailStatusTextView.text = text

            // Chooses the tracking path by comparing the displayed label with the localized buy
            // label; any other text, including an empty one, is tracked as a sale.
            if (text == resources.getString(R.string.buyLabel))
                trackScreen("Passage ordre", "Marches/passer un ordre/achat/etape 2")
            else
                trackScreen("Passage ordre", "Marches/passer un ordre/vente/etape 2")
        }
    }

    /**
     * Appends one key/value row per entry to the features layout; nothing is cleared first, so a
     * second call adds the rows again.
     */
    override fun showFeatures(viewModel: PortfolioOrderDetailsViewModel) {
        coroutineSwitcher.runOnMain {
            viewModel.orderDetails.forEach {
                val viewDetails = layoutInflater.inflate(
                    R.layout.cell_order_detail_status,
                    includeOrderDetailStatusBinding.caracteristicsLayout,
                    false
                )
                viewDetails.findViewById<TextView>(R.id.keyTextView).text = it.label
                viewDetails.findViewById<TextView>(R.id.valueTextView).text = it.value

                includeOrderDetailFeatureBinding.orderDetailsFeaturesLayout.addView(viewDetails)
            }
        }
    }

    override fun showHeader(viewModel: PortfolioOrderDetailHeaderViewModel) {
        coroutineSwitcher.runOnMain {
            // Switches the flipper from the loader page to the content page, so the header
            // callback is what ends the loading state.
            viewFlipper.displayedChild = 0
            binding.movementHeaderViewer.securityNameTextView.text = viewModel.orderName
            binding.movementHeaderViewer.securityCodeTextView.text = viewModel.codeIsin
            binding.movementHeaderViewer.accountIdTextView.text = viewModel.accountNumber
            title = viewModel.title
        }
    }

    /**
     * Builds rows the same way as showFeatures but adds them to the status characteristics layout,
     * again without clearing earlier rows.
     */
    override fun showStatus(viewModel: PortfolioOrderDetailsViewModel) {
        coroutineSwitcher.runOnMain {
            viewModel.orderDetails.forEach {
                val viewDetails = layoutInflater.inflate(
                    R.layout.cell_order_detail_status,
                    includeOrderDetailStatusBinding.caracteristicsLayout,
                    false
                )
                viewDetails.findViewById<TextView>(R.id.keyTextView).text = it.label
                viewDetails.findViewById<TextView>(R.id.valueTextView).text = it.value

                includeOrderDetailStatusBinding.caracteristicsLayout.addView(viewDetails)
            }
        }
    }

    override fun showFees(viewModel: OrderDetailsFeesViewModel) {
        coroutineSwitcher.runOnMain {
            // estimatedFees rows go to the fees block and totalFees rows to the good-to-know
            // block; both reuse createFeesItemView.
            viewModel.estimatedFees.forEach {
                includeFeesBinding.feesContainerLayout.addView(createFeesItemView(it))
            }

            viewModel.totalFees.forEach {
                includeGoodToKnowBinding.goodToKnowContainerLayout.addView(createFeesItemView(it))
            }

            binding.estimatedFeesValue.text = viewModel.feesTotalAmount
            binding.estimatedGlobalNetAmountValue.text = viewModel.totalNetAmount
            // GONE rather than INVISIBLE, so the button takes no space when the order cannot be
            // cancelled.
            binding.cancelOrderButton.visibility =
                if (viewModel.cancellableOrder) View.VISIBLE else View.GONE
            // Each showFees call replaces the listener; a click runs confirm on a background
            // coroutine, keeping the controller call off the main thread.
            binding.cancelOrderButton.setOnClickListener {
                coroutineSwitcher.runOnBackground {
                    portfolioController.confirm()
                }
            }

        }

    }
}
