/*
 * Shows the fee breakdown for an order: service fees, retrocessions, security fees and impact.
 * onCreate first has the OrderMaskModuleFactory scope build the fees-details screen with a
 * presenter and error views bound to this activity, and calls inject on the result. Only then does
 * it inflate the layout, show flipper child 1 and start controller.load on a background coroutine.
 * Results arrive through showFeesDetails, which switches to the main thread, shows child 0 and
 * appends rows to the four containers. retry reloads through the same controller.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.feesdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.FeesDetailsPresenter
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsLoader
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsView
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.OrderFeesDetailsViewModel
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary.BourseFeesItemView
import net.norvemex.mescomptes.databinding.IncludeMarkerOrderSummaryFeesBinding
import net.norvemex.mescomptes.databinding.OrderSummaryFeesDetailsBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class OrderSummaryFeesDetailsActivity : BourseGreenActivity(), FeesDetailsView {

    private lateinit var binding: OrderSummaryFeesDetailsBinding
    override val viewFlipper: ViewFlipper by lazy {
        binding.viewFlipper
    }

    companion object IntentFactory {
        fun createIntent(context: Context): Intent =
            Intent(context, OrderSummaryFeesDetailsActivity::class.java)
    }

    lateinit var controller: FeesDetailsLoader // set by the injector in onCreate
    private lateinit var includeMarkerOrderSummaryFees: IncludeMarkerOrderSummaryFeesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before everything else, so controller is assigned before the load
        // started at the end of onCreate.
        AppComponentHolder.component.scopeManager
            .get(OrderMaskModuleFactory::class.java)
            .createFeesDetailsScreen(FeesDetailsPresenter(this), GlobalErrorMessageViews(this, this))
            .inject(this)

        super.onCreate(savedInstanceState)
        trackScreen(
            "Passage ordre",
            "Marches/passer un ordre/detail frais et impact"
        )
        binding = OrderSummaryFeesDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includeMarkerOrderSummaryFees = binding.markerSummaryFees
        setupToolbar(binding.toolbar.toolbar)
        // Child 1 stays visible until showFeesDetails switches the flipper to child 0.
        viewFlipper.displayedChild = 1
        // Because load runs off the main thread, showFeesDetails wraps its view work in runOnMain.
        coroutineSwitcher.runOnBackground { controller.load() }
    }

    override fun retry() {
        // Unlike onCreate, this calls load on whichever thread invokes retry, without
        // runOnBackground.
        controller.load()
    }

    /**
     * Each call only appends rows; none of the containers is cleared first.
     */
    override fun showFeesDetails(details: OrderFeesDetailsViewModel) {
        coroutineSwitcher.runOnMain {
            viewFlipper.displayedChild = 0
            // The service and security sections each start with a BourseFeesDetailsItemView built
            // from orderFeesHeader, followed by one BourseFeesItemView per detail, while the
            // retrocession section gets a single BourseFeesDetailsItemView.
            includeMarkerOrderSummaryFees.serviceFeesContainer.addView(
                BourseFeesDetailsItemView(
                    this@OrderSummaryFeesDetailsActivity,
                    details.serviceFees.orderFeesHeader
                )
            )
            details.serviceFees.orderFeesDetails.forEach { fee ->
                includeMarkerOrderSummaryFees.serviceFeesContainer.addView(
                    BourseFeesItemView(this@OrderSummaryFeesDetailsActivity, fee)
                )

            }
            includeMarkerOrderSummaryFees.retrocessionsContainer.addView(
                BourseFeesDetailsItemView(
                    this@OrderSummaryFeesDetailsActivity,
                    details.retrocession
                )
            )

            includeMarkerOrderSummaryFees.securityFeesContainer.addView(
                BourseFeesDetailsItemView(
                    this@OrderSummaryFeesDetailsActivity,
                    details.securityFees.orderFeesHeader
                )
            )
            details.securityFees.orderFeesDetails.forEach { fee ->
                includeMarkerOrderSummaryFees.securityFeesContainer.addView(
                    BourseFeesItemView(this@OrderSummaryFeesDetailsActivity, fee)
                )
            }

            // Impact has no separate header row; each entry becomes its own
            // BourseFeesDetailsItemView.
            details.impactFees.forEach { fee ->
                includeMarkerOrderSummaryFees.impactContainer.addView(
                    BourseFeesDetailsItemView(this@OrderSummaryFeesDetailsActivity, fee)
                )
            }

            includeMarkerOrderSummaryFees.impactInfo.text = details.impactInfo
        }
    }
}
