/*
 * Shows a mixed list of title and detail rows in a RecyclerView. Each item's type picks the holder
 * class, and replaceItems swaps the whole list.
 */
package net.norvemex.mescomptes.cardupgrade.offerscomparison

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonViewModel

class OffersAdapter : RecyclerView.Adapter<OffersViewHolder>() {
    private val items = mutableListOf<OffersComparisonViewModel>()

    fun replaceItems(newItems: List<OffersComparisonViewModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Type 0 inflates a HeaderViewHolder and type 1 an OfferViewHolder. Any other number also
     * falls back to a header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersViewHolder =
        when (viewType) {
            0 -> HeaderViewHolder.create(parent)
            1 -> OfferViewHolder.create(parent)
            else -> HeaderViewHolder.create(parent)
        }

    /**
     * The when has no else branch, so OffersComparisonViewModel must be sealed and every subtype
     * is covered. Both detail subtypes map to type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OffersComparisonViewModel.CardUpgradeOffersComparisonTitleViewModel -> 0
            is OffersComparisonViewModel.DetailViewModel,
            is OffersComparisonViewModel.CardUpgradeOffersComparisonDetailViewModel -> 1
        }
    }

    override fun onBindViewHolder(holder: OffersViewHolder, i: Int) {
        holder.bind(items[i])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object
}
