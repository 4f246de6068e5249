/*
 * Keeps direct references to the card and text view of one order type row, so binding skips
 * repeated view lookups.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.adapter

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

class OrderTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val cardView: CardView = itemView.findViewById(R.id.orderTypeCardView)
    val textView: TextView = itemView.findViewById(R.id.orderTypeTextView)
}
