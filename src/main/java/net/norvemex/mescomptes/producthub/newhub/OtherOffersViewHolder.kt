/*
 * Shows the title of a non-navigable offer in the ghost card; it sets no click handling.
 */
package net.norvemex.mescomptes.producthub.newhub

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.hubproduct.newhub.presenter.ElementDisplayModel
import net.norvemex.mescomptes.R

class OtherOffersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.otherOffersTextView)

    fun bind(item: ElementDisplayModel) {
        // Only the title is used; no other field of the model is shown.
        textView.text = item.title
    }
}
