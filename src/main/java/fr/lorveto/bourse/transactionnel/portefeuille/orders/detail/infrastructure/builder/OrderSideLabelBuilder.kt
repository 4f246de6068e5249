/*
 * Chooses the buy or sell label for an order. Only an exact, case-sensitive match of
 * orderNatureLabel with "Achat" gives the buy label, and any other value gives the sell label.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.PortfolioOrderDetail

class OrderSideLabelBuilder(private val resources: Resources) {

    fun buildSideLabel(orderDetail: PortfolioOrderDetail) =
        if (orderDetail.orderDetails.orderNatureLabel == "Achat") {
            resources.getString(R.string.buyLabel)
        } else {
            resources.getString(R.string.sellLabel)
        }
}
