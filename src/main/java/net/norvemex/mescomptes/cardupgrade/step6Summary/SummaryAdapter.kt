package net.norvemex.mescomptes.cardupgrade.step6Summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryOptionsDetailsViewModel

/**
 * Adapter for options selected by user.
 * It will display on screen a recycler view with option choosed by the user and the associated cost.
 * */
class SummaryAdapter : RecyclerView.Adapter<SummaryViewHolder>() {

    /**
     * Backing list for the rows; getItemCount reads its size, so rows follow any change made
     * through replaceItems.
     */
    val items: MutableList<CardUpgradeSummaryOptionsDetailsViewModel> = mutableListOf()

    /**
     * The list is cleared and refilled in place rather than reassigned, so every row is redrawn;
     * passing an empty list empties the screen.
     */
    fun replaceItems(newItems: List<CardUpgradeSummaryOptionsDetailsViewModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val option = items[position]
        holder.bind(option)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        return SummaryViewHolder.Factory.create(parent)
    }

    override fun getItemCount(): Int = items.size
}
