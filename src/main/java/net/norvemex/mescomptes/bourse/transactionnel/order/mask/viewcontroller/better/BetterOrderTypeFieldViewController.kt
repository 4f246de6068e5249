/*
 * Implements the order-type view for the order mask by feeding an adapter on the activity and
 * toggling two layout groups, limit and threshold. Each callback first switches to the main thread
 * through the coroutine switcher, then queues one visibility change per group with View.post.
 * Within a callback the two queued changes run in the order they were posted.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller.better

import android.view.View
import androidx.constraintlayout.widget.Group
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderTypeView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.OrderTypeViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity
import net.norvemex.mescomptes.databinding.OrderTypeLimitThresholdBinding
import net.norvemex.mescomptes.databinding.PlaceAnOrderBinding

class BetterOrderTypeFieldViewController
    (val activity: BetterOrderMaskActivity,
     val binding : PlaceAnOrderBinding,
     val orderTypeBinding: OrderTypeLimitThresholdBinding,
     val threadManager: LifecycleCoroutineContextSwitcher) : OrderTypeView {

    override fun showOrderTypes(orderTypeViewModels: List<OrderTypeViewModel>) {
        // Replaces the adapter's items on the main thread, since the adapter feeds visible views.
        threadManager.runOnMain { activity.orderTypeAdapter.setItems(orderTypeViewModels) }
    }

    override fun enableOrderType() {
        threadManager.runOnMain {
            // Limit group shown and threshold group hidden.
            postGroupVisibility(orderTypeBinding.orderTypeLimitGroup, View.VISIBLE)
            postGroupVisibility(orderTypeBinding.orderTypeThresholdGroup, View.GONE)
        }
    }

    override fun showLimitsLoading() {
        threadManager.runOnMain {
            postGroupVisibility(orderTypeBinding.orderTypeLimitGroup, View.VISIBLE)
            // While loading, both groups are visible.
            postGroupVisibility(orderTypeBinding.orderTypeThresholdGroup, View.VISIBLE)
        }
    }

    override fun hideLimitFields() {
        threadManager.runOnMain {
            postGroupVisibility(orderTypeBinding.orderTypeLimitGroup, View.GONE)
            postGroupVisibility(orderTypeBinding.orderTypeThresholdGroup, View.GONE)
        }
    }

    override fun showOrderTypeError() {
        threadManager.runOnMain {
            // Here the reverse of enableOrderType applies: threshold visible, limit gone.
            postGroupVisibility(orderTypeBinding.orderTypeThresholdGroup, View.VISIBLE)
            postGroupVisibility(orderTypeBinding.orderTypeLimitGroup, View.GONE)
        }
    }

    // Applies the visibility after layout, then refreshes the submit button state
    private fun postGroupVisibility(group: Group, type: Int) {
        group.post {
            group.visibility = type
            // Runs after each single group change, so once per group and twice per callback.
            activity.updateSubmitButton()
        }
    }
}
