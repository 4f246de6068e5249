package net.norvemex.mescomptes.bourse.transactionnel.order.mask.adapter

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

/**
 * Looks up the card and text of one validity row once, when the holder is built, for reuse on
 * later binds.
 */
class ValidityViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val cardView: CardView = itemView.findViewById(R.id.validityCardView)
    val textView: TextView = itemView.findViewById(R.id.validityTextView)
}
