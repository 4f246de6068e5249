/*
 * Common base that lets DetailAdapter bind any DisplayItem to any detail cell through one call.
 */
package net.norvemex.mescomptes.aurore.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem

abstract class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(displayModel: DisplayItem)
}
