/*
 * Base row type for the card list, where each subclass draws one card item in bind.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.cardselection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem

abstract class CardViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(cardItem : PaypalCardItem)
}
