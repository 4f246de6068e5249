/*
 * Keeps card selection items in a list that is replaced as a whole, and binds each item to a row
 * with a divider.
 */
package net.norvemex.mescomptes.cardupgrade.step1ChooseCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem

class ChooseCardAdapter : RecyclerView.Adapter<ChooseCardViewHolder>() {

    private val items = mutableListOf<CardSelectionItem>()

    fun replaceItems(newItems: List<CardSelectionItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChooseCardViewHolder, position: Int) {
        // Passes the last index, not the position. With 3 items every holder gets 2, so only row 2
        // hides its divider.
        holder.bind(items[position], itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChooseCardViewHolder.create(parent)

    override fun getItemCount() = items.size
}
