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

class OrderSummaryActivity: BourseGreenActivity(), OrderSummaryView {

    @Inject
    lateinit var controller: OrderSummaryController

    private lateinit var binding: OrderSummaryBinding
    private lateinit var includeOrderSummaryBinding: StockOrderSummaryBinding
    private lateinit var includeOrderMovementHeaderBinding: AccountSecurityBinding
    private lateinit var includeMarketFeesBinding: FeesBlockBinding
    private lateinit var includeMarketGoodToKnowBinding: GoodToKnowBinding

    /**
     * Lazy so that binding is read only on first use, after onCreate has inflated it.
     */
    override val rootFlipper: ViewFlipper by lazy {
        binding.orderSummaryRootViewFlipper
    }

    /**
     * Callers build the launch intent here instead of naming the class themselves.
     */
    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, OrderSummaryActivity::class.java)
    }

    private fun initListeners() {
        includeOrderSummaryBinding.detailButtonTextView.setOnClickListener {
            startActivity(OrderSummaryFeesDetailsActivity.createIntent(this))
        }
        includeOrderSummaryBinding.orderValidateButton.setOnClickListener {
            // Validating the order calls the controller's onStop; it runs in a launched coroutine,
            // so the click returns at once.
            launcher().launch {
                controller.onStop()
            }
        }
        // Modify goes back to the previous screen so the order can be edited.
        includeOrderSummaryBinding.modifyButton.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Dagger injection runs before super.onCreate so that controller is set before any base-class
     * lifecycle code can reach it; the component receives this activity as both the summary view
     * holder and the error-message host.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.appComponent()
                .OrderMaskComponentBuilder()
                .forModule(OrderMaskModuleFactory::class.java)
                .create(SummaryViewHolder(this), GlobalErrorMessageViews(this, this))
                .inject(this)

        super.onCreate(savedInstanceState)

        binding = OrderSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includeOrderSummaryBinding = binding.includeOrderSummary
        includeOrderMovementHeaderBinding = includeOrderSummaryBinding.bourseHeader
        includeMarketFeesBinding = includeOrderSummaryBinding.feesContent
        includeMarketGoodToKnowBinding = includeOrderSummaryBinding.goodToKnowContent
        setupToolbar(binding.orderSummaryToolbar.toolbar)
        initListeners()

        // child 1 stays visible until displaySummary switches to child 0
        rootFlipper.displayedChild = 1

        // onStart runs after the flipper is set to child 1 and the bindings are assigned, because
        // every display callback writes into those bindings.
        launcher().launch {
            controller.onStart()
        }
    }

    /**
     * Unlike onCreate, this calls onStart directly on the current thread, not inside launch.
     */
    override fun onRetry() {
        controller.onStart()
    }

    override fun displaySummary(viewModel: OrderSummaryViewModel) {
        // Each display callback hops to the UI thread through launchOnUi, so the controller may
        // call it from the background coroutine started by launch.
        launcher().launchOnUi {
            // Switching to child 0 replaces the child 1 view shown since onCreate.
            rootFlipper.displayedChild = 0

            includeOrderMovementHeaderBinding.securityName.text = viewModel.securityName
            includeOrderMovementHeaderBinding.securityCode.text = viewModel.securityCode
            includeOrderMovementHeaderBinding.accountId.text = viewModel.accountId

            includeOrderSummaryBinding.orderTypeTextView.text = viewModel.orderNature

            // Rows are appended, never cleared, so a second displaySummary call, for example after
            // onRetry, adds the information items again below the earlier ones.
            viewModel.information.forEach { item ->
                includeOrderSummaryBinding.orderInformationLayout.addView(
                        DetailLinearItemView(this@OrderSummaryActivity, item))
            }
        }
    }

    override fun displayAppropriateness() {
        launcher().launchOnUi {
            startActivity(OrderAppropriatenessActivity.createIntent(this@OrderSummaryActivity))
        }
    }

    override fun displayDisclaimers(viewModel: OrderSummaryDisclaimersViewModel) {
        launcher().launchOnUi {
            // Bubble and text share one flag, so they are always shown or hidden together; when
            // hidden they take View.GONE and leave no space.
            includeOrderSummaryBinding.disclaimersBulle.setVisibilityOr(viewModel.areDisclaimersVisible,
                    View.GONE)
            includeOrderSummaryBinding.disclaimersTextView.setVisibilityOr(viewModel.areDisclaimersVisible,
                    View.GONE)
            // The text is assigned even when the block is hidden.
            includeOrderSummaryBinding.disclaimersTextView.text = viewModel.disclaimers
        }
    }

    override fun displayConfirmation() {
        launcher().launchOnUi {
            startActivity(OrderConfirmActivity.createIntent(this@OrderSummaryActivity))
        }
    }

    override fun displayOrderFees(viewModel: OrderSummaryFeesViewModel) {
        launcher().launchOnUi {

            viewModel.let {
                // Like the summary rows, fee and good-to-know items are only ever appended;
                // calling this twice duplicates both lists.
                it.feesInformation.forEach {feeItem ->
                    includeMarketFeesBinding.feesContainerLayout
                            .addView(BourseFeesItemView(this@OrderSummaryActivity, feeItem))
                }

                it.goodToKnowInformation.forEach {goodToKnowItem ->
                    includeMarketGoodToKnowBinding.goodToKnowContainerLayout
                            .addView(BourseFeesItemView(this@OrderSummaryActivity, goodToKnowItem))
                }

                // Both totals are shown as given, with no formatting here.
                includeOrderSummaryBinding.estimatedFeesValueTextView.text =
                        it.estimatedFees
                includeOrderSummaryBinding.estimatedGlobalNetAmountValueTextView.text =
                        it.estimatedGlobalNetAmount
            }
        }
    }
}
