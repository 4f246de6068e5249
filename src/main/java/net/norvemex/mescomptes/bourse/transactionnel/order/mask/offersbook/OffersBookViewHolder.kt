/*
 * Holds the four views of one offers book row. They are looked up once when the holder is created,
 * so binding only sets text and color without searching the view tree again.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R

class OffersBookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val constraintLayout: ConstraintLayout = view.findViewById(R.id.offersBookConstraintLayout)
    val numberValueTextView: TextView = view.findViewById(R.id.offersBookNumberValueTextView)
    val quantityValueTextView: TextView = view.findViewById(R.id.offersBookQuantityValueTextView)
    val priceValueTextView: TextView = view.findViewById(R.id.offersBookPriceValueTextView)
}
