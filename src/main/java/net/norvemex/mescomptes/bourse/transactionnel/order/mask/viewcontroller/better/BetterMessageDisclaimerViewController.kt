/*
 * Shows order disclaimer text on the place-an-order screen as a MessageDisclaimerView, posting the
 * view work through threadManager.runOnMain.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller.better

import android.view.View
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.messagedisclaimer.MessageDisclaimerView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.databinding.PlaceAnOrderBinding

class BetterMessageDisclaimerViewController(private val transactionPlaceOrderBinding: PlaceAnOrderBinding,
                                            private val threadManager: LifecycleCoroutineContextSwitcher) : MessageDisclaimerView {

    override fun showMessage(disclaimers: String) {
        threadManager.runOnMain {
            // Each call makes the text visible, and nothing in this class hides it again.
            transactionPlaceOrderBinding.orderDisclaimerText.visibility = View.VISIBLE
            transactionPlaceOrderBinding.orderDisclaimerText.text = disclaimers
        }
    }
}
