/*
 * Holds the card and label views of one negotiation place row, found once when the holder is
 * created rather than on every bind.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.adapter

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

class NegotiationPlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val cardView: CardView = itemView.findViewById(R.id.negotiationPlaceCardView)
    val textView: TextView = itemView.findViewById(R.id.negotiationPlaceTextView)
}
