/*
 * Maps an order nature code to a localized label from the Android resources and returns
 * unrecognized codes unchanged.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.transformer

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds

/**
 * Transformer for order nature.
 */
class OrderNatureTransformer(
    private val resources: Resources
) {

    fun toLocalizedLabel(orderNature: String): String {
        // Matching is exact and case-sensitive, so "achat", or "Achat" with a trailing space,
        // falls to the else branch and is returned as given.
        return when (orderNature) {
            "Achat" -> resources.getString(BourseResourceIds.orderNatureBuy)
            "Vente" -> resources.getString(BourseResourceIds.orderNatureSell)
            "Achat OPCVM" -> resources.getString(BourseResourceIds.orderNatureFundBuy)
            "Vente OPCVM" -> resources.getString(BourseResourceIds.orderNatureFundSell)
            else -> {
                // Unknown natures are returned unchanged
                orderNature
            }
        }

    }


}
