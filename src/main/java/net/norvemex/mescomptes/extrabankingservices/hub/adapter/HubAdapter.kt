/*
 * Shows HubFeature items with one view holder class per feature. getItemViewType maps each item to
 * a constant, and onCreateViewHolder builds the matching holder from that constant.
 * onBindViewHolder then casts the holder back by looking at the item again. These three mappings
 * must stay in step, or the cast throws ClassCastException. HubDiffCallback does the list diffing.
 */
package net.norvemex.mescomptes.extrabankingservices.hub.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.extrabankingservices.hub.domain.HubFeature

@Suppress("kotlin-S1694")
class HubAdapter : ListAdapter<HubFeature, RecyclerView.ViewHolder>(HubDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Unavailable maps to the carbon footprint row and Disabled to the Papernest row; every
        // other item, such as a CashbackFeature, maps to the cashback row.
        return when(item) {
            HubFeature.Unavailable -> {
                CARBON_FOOTPRINT
            }
            HubFeature.Disabled -> {
                PAPERNEST
            }
            else -> CASHBACK
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (val item = getItem(position)) {
            HubFeature.Unavailable -> {
                (holder as CarbonFootprintViewHolder).bind()
            }
            HubFeature.Disabled -> {
                (holder as PapernestViewHolder).bind()
            }
            is HubFeature.CashbackFeature -> {
                (holder as CashbackViewHolder).bind(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Any view type other than 0 or 1 builds a cashback holder.
        return when (viewType) {
            CARBON_FOOTPRINT -> {
                CarbonFootprintViewHolder.Factory.create(
                    parent
                )
            }
            PAPERNEST -> {
                PapernestViewHolder.Factory.create(
                    parent
                )
            }
            else -> { CashbackViewHolder.Factory.create(
                    parent
                )
            }
        }
    }

    companion object {
        private const val CARBON_FOOTPRINT = 0
        private const val PAPERNEST = 1
        private const val CASHBACK =  2
    }
}
