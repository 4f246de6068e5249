package net.norvemex.mescomptes.bourse.transactionnel.order.mask

import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity

/**
 * Interface for dependency injection for [BetterOrderMaskActivity].
 */
interface OrderMaskInjector {

    /**
     * Fills the injected members of the given activity; it must run before they are first read.
     */
    fun inject(activity: BetterOrderMaskActivity)
}
