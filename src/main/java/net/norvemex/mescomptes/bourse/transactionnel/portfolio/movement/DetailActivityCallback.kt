/*
 * Declares the callback through which a portfolio movement detail activity is handed to
 * showDetail.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement

import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.detail.PortfolioMovementDetailActivity

interface DetailActivityCallback {
    fun showDetail(activity: PortfolioMovementDetailActivity)
}
