/*
 * Feeds a RecyclerView a list of RecommendedOfferState entries: each RecommendedOffer becomes a
 * card and Loading becomes a placeholder. ListAdapter diffs each new list with the callback below
 * and animates the changes. View types 1 and 0 link getItemViewType to onCreateViewHolder.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.RecommendedOfferState

typealias OfferItemClick = (RecommendedOfferState.RecommendedOffer) -> Unit

class RecommendedOffersAdapter(private val onItemClick: OfferItemClick) :
    ListAdapter<RecommendedOfferState, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<RecommendedOfferState>() {
            /**
             * Both checks use equality, so an entry whose data changes counts as a removal plus an
             * insertion, not an in-place update.
             */
            override fun areItemsTheSame(
                oldItem: RecommendedOfferState,
                newItem: RecommendedOfferState
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: RecommendedOfferState,
                newItem: RecommendedOfferState
            ): Boolean = oldItem == newItem
        }
    ) {

    // Returns 1 for an offer and 0 for Loading; onCreateViewHolder depends on these exact values.
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is RecommendedOfferState.RecommendedOffer -> 1
        RecommendedOfferState.Loading -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders have nothing to bind. For offers the cast holds because type 1 holders are
        // created only as RecommendedOfferViewHolder.
        if (currentList[position] is RecommendedOfferState.RecommendedOffer) {
            val viewHolder = holder as RecommendedOfferViewHolder
            viewHolder.bind(currentList[position] as RecommendedOfferState.RecommendedOffer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if(viewType == 1) {
            RecommendedOfferViewHolder.create(parent, onItemClick)
        } else {
            PlaceholderViewHolder.create(parent)
        }

    companion object
}
