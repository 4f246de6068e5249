/*
 * Callback that receives a CancelOrderInitializationActivity; onCreate calls it to inject that
 * activity's dependencies.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.cancel

import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.init.CancelOrderInitializationActivity

interface CancelOrderInitializationListener {
    fun onCancelOrderInitialized(cancelOrderInitializationActivity: CancelOrderInitializationActivity)
}
