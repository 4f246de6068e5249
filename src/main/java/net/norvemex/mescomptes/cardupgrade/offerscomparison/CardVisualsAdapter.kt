/*
 * Feeds card visuals into a RecyclerView, creating a CardVisualViewHolder for each cell. The
 * adapter owns its list, which changes only through replaceCardVisuals.
 */
package net.norvemex.mescomptes.cardupgrade.offerscomparison

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.CardUpgradeOffersComparisonCardVisualViewModel as CardVisualViewModel

class CardVisualsAdapter : RecyclerView.Adapter<CardVisualViewHolder>() {
    private val cardVisuals = mutableListOf<CardVisualViewModel>()

    /**
     * Copies the items into the adapter's own list and then redraws every cell. An empty list
     * clears the carousel.
     */
    fun replaceCardVisuals(newCardVisuals: List<CardVisualViewModel>) {
        cardVisuals.clear()
        cardVisuals.addAll(newCardVisuals)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CardVisualViewHolder, position: Int) {
        holder.bind(cardVisuals[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVisualViewHolder {
        return CardVisualViewHolder.create(parent)
    }

    override fun getItemCount(): Int = cardVisuals.size
}
