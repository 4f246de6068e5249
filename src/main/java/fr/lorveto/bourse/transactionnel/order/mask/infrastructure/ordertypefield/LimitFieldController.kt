/*
 * Turns the text of the limit and threshold fields into BigDecimal values and passes them to the
 * interactor, ignoring empty text so that a cleared field sends no update.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.ordertypefield

import fr.lorveto.bourse.transactionnel.order.mask.interactor.OrderTypeInteractor
import java.math.BigDecimal

class LimitFieldController(
    private val interactor: OrderTypeInteractor
) {
    fun setLimit(limit: String) {
        if (limit.isNotEmpty()) {
            interactor.onLimitChanged(BigDecimal(limit))
        }
    }

    fun setThreshold(threshold: String) {
        if (threshold.isNotEmpty()) {
            interactor.onThresholdChanged(BigDecimal(threshold))
        }
    }
}
