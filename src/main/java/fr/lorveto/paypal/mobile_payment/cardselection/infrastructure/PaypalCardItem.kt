/*
 * Rows of the card list: either a filled card row or a blank EmptyCard row, which the transformer
 * places right after a pre-selected card.
 */
package fr.lorveto.paypal.mobile_payment.cardselection.infrastructure

import androidx.annotation.DrawableRes

sealed class PaypalCardItem {

    /**
     * All text arrives ready to display, and both image fields are drawable resource ids.
     */
    data class PaypalCardViewModel(val cardId: String,
                                   val cardTitle: String,
                                   val cardNumber: String,
                                   @DrawableRes val cardImage: Int,
                                   val expireDate: String,
                                   val debitType: String,
                                   val linkedAccount: String,
                                   val isChecked: Boolean,
                                   @DrawableRes val cardBackground: Int) : PaypalCardItem()

    /**
     * Single shared instance that carries no data.
     */
    object EmptyCard : PaypalCardItem()
}
