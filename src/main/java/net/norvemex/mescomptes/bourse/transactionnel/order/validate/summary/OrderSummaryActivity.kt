/*
 * Shows the summary of a stock order before it is confirmed, and lets the user validate it, change
 * it, or open the fee details. The screen injects its controller first, then inflates its nested
 * view bindings and shows flipper child 1 while the controller starts on a background thread. The
 * controller reports back through the OrderSummaryView methods. Each of these switches to the main
 * thread before it fills the header, order rows, disclaimers and fees, or opens the
 * appropriateness or confirm screen.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.order.validate.summary.SummaryViewHolder
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryController
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryDisclaimersViewModel
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryFeesViewModel
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryView
import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import javax.inject.Inject
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.confirm.OrderConfirmActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness.OrderAppropriatenessActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.feesdetails.OrderSummaryFeesDetailsActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.detail.DetailLinearItemView
import net.norvemex.mescomptes.databinding.AccountSecurityBinding
import net.norvemex.mescomptes.databinding.FeesBlockBinding
import net.norvemex.mescomptes.databinding.GoodToKnowBinding
import net.norvemex.mescomptes.databinding.OrderSummaryBinding
import net.norvemex.mescomptes.databinding.StockOrderSummaryBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Implements OrderSummaryView, so the controller draws this screen and moves between screens by
 * calling back into it.
 */
class OrderSummaryActivity: BourseGreenActivity(), OrderSummaryView {

    /**
     * Filled by inject(this) in onCreate before super.onCreate, so it is set before any listener
     * or the background start can use it.
     */
    @Inject
    lateinit var controller: OrderSummaryController

    private lateinit var binding: OrderSummaryBinding
    /**
     * This binding and the next three are all children of binding and are assigned in onCreate
     * straight after inflation.
     */
    private lateinit var includeOrderSummaryBinding: StockOrderSummaryBinding
    private lateinit var includeOrderMovementHeaderBinding: AccountSecurityBinding
    private lateinit var includeMarketFeesBinding: FeesBlockBinding
    private lateinit var includeMarketGoodToKnowBinding: GoodToKnowBinding

    /**
     * The lazy delegate reads binding only on first access. That access must come after onCreate
     * has assigned binding, which its first use in onCreate does.
     */
    override val viewFlipper: ViewFlipper by lazy {
        binding.orderSummaryRootViewFlipper
    }

    /**
     * The intent carries no extras, so this screen gets all of its data from the controller.
     */
    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, OrderSummaryActivity::class.java)
    }

    private fun initListeners() {
        includeOrderSummaryBinding.detailButtonTextView.setOnClickListener {
            startActivity(OrderSummaryFeesDetailsActivity.createIntent(this))
        }
        includeOrderSummaryBinding.orderValidateButton.setOnClickListener {
            // controller.onStop runs off the main thread, so any view updates it causes must go
            // through the runOnMain wrappers below.
            coroutineSwitcher.runOnBackground {
                controller.onStop()
            }
        }
        includeOrderSummaryBinding.modifyButton.setOnClickListener {
            // The modify button goes back to the previous screen.
            onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The summary screen's component gets view holders that wrap this activity, and injection
        // happens before super.onCreate.
        AppComponentHolder.component.scopeManager
                .get(OrderMaskModuleFactory::class.java)
                .createOrderSummaryScreen(SummaryViewHolder(this), GlobalErrorMessageViews(this, this))
                .inject(this)

        super.onCreate(savedInstanceState)

        // The bindings must be assigned before setupToolbar and initListeners read these lateinit
        // fields. Otherwise those reads would throw UninitializedPropertyAccessException.
        binding = OrderSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includeOrderSummaryBinding = binding.includeOrderSummary
        includeOrderMovementHeaderBinding = includeOrderSummaryBinding.bourseHeader
        includeMarketFeesBinding = includeOrderSummaryBinding.feesContent
        includeMarketGoodToKnowBinding = includeOrderSummaryBinding.goodToKnowContent
        setupToolbar(binding.orderSummaryToolbar.toolbar)
        initListeners()

        // child 1 stays visible until displaySummary switches to child 0
        viewFlipper.displayedChild = 1

        // The summary loads off the main thread, and the results arrive through the show methods.
        coroutineSwitcher.runOnBackground {
            controller.onStart()
        }
    }

    override fun retry() {
        // Unlike onCreate, this calls onStart directly on the calling thread.
        controller.onStart()
    }

    override fun showOrderSummary(viewModel: OrderSummaryViewModel) {
        coroutineSwitcher.runOnMain {
            // Switching to child 0 replaces the placeholder child 1 that was set in onCreate.
            viewFlipper.displayedChild = 0

            includeOrderMovementHeaderBinding.securityNameTextView.text = viewModel.securityName
            includeOrderMovementHeaderBinding.securityCodeTextView.text = viewModel.securityCode
            includeOrderMovementHeaderBinding.accountIdTextView.text = viewModel.accountId

            includeOrderSummaryBinding.orderTypeTextView.text = viewModel.orderNature

            // Each call appends one DetailLinearItemView per information item and does not clear
            // existing rows first.
            viewModel.information.forEach { item ->
                includeOrderSummaryBinding.orderInformationLayout.addView(
                        DetailLinearItemView(this@OrderSummaryActivity, item))
            }
        }
    }

    override fun showNotAppropriate() {
        coroutineSwitcher.runOnMain {
            // Opens the appropriateness screen.
            startActivity(OrderAppropriatenessActivity.createIntent(this@OrderSummaryActivity))
        }
    }

    override fun showDisclaimers(viewModel: OrderSummaryDisclaimersViewModel) {
        coroutineSwitcher.runOnMain {
            // The bubble and the text follow the same visibility flag, with View.GONE passed as
            // the other state.
            includeOrderSummaryBinding.disclaimersBulle.setVisibilityOr(viewModel.areDisclaimersVisible,
                    View.GONE)
            includeOrderSummaryBinding.disclaimersTextView.setVisibilityOr(viewModel.areDisclaimersVisible,
                    View.GONE)
            includeOrderSummaryBinding.disclaimersTextView.text = viewModel.disclaimers
        }
    }

    override fun showAppropriate() {
        coroutineSwitcher.runOnMain {
            // Opens the order confirmation screen.
            startActivity(OrderConfirmActivity.createIntent(this@OrderSummaryActivity))
        }
    }

    override fun showFees(viewModel: OrderSummaryFeesViewModel) {
        coroutineSwitcher.runOnMain {

            // Here it is the fees view model. The inner lambdas name their own parameters so they
            // do not shadow it.
            viewModel.let {
                it.feesInformation.forEach {feeItem ->
                    includeMarketFeesBinding.feesContainerLayout
                            .addView(BourseFeesItemView(this@OrderSummaryActivity, feeItem))
                }

                // Good-to-know items use the same BourseFeesItemView row as the fee items, but go
                // into their own container.
                it.goodToKnowInformation.forEach {goodToKnowItem ->
                    includeMarketGoodToKnowBinding.goodToKnowContainerLayout
                            .addView(BourseFeesItemView(this@OrderSummaryActivity, goodToKnowItem))
                }

                // The two estimated totals are set as text as given, with no formatting done here.
                includeOrderSummaryBinding.estimatedFeesValueTextView.text =
                        it.estimatedFees
                includeOrderSummaryBinding.estimatedGlobalNetAmountValueTextView.text =
                        it.estimatedGlobalNetAmount
            }
        }
    }
}
