/*
 * Holds the card-customization option list and binds each entry to a
 * CustomizeCardOptionViewHolder. The listener is handed to each holder when it is created rather
 * than on every bind.
 */
package net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionListener
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel

class CustomizeCardOptionsAdapter(private val customizeCardOptionsSelected: CardUpgradeFormOptionListener) :
    RecyclerView.Adapter<CustomizeCardOptionViewHolder>() {

    private val items: MutableList<CardUpgradeFormOptionViewModel> = mutableListOf()

    fun updateItems(newItems: List<CardUpgradeFormOptionViewModel>) {
        items.clear()
        items.addAll(newItems)
        // This redraws every row, since no diff is computed; an empty list leaves none.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CustomizeCardOptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CustomizeCardOptionViewHolder.create(parent, customizeCardOptionsSelected)

    override fun getItemCount() = items.size
}
