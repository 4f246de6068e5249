/*
 * Shows a list that mixes loading placeholders and best-reward rows. setItems swaps the whole
 * list, and the view type picks which holder to create. Only reward rows are bound with data and
 * the click callback.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsItem

/**
 * Adapter to display the list of BestRewardsItem items
 */

internal class BestRewardsAdapter(private val onItemClick: (BestRewardsItem.BestReward) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<BestRewardsItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<BestRewardsItem>) {
        // Replaces the list reference wholesale, so every row is rebound; old and new items are
        // not compared.
        items = value
        notifyDataSetChanged()
    }

    /**
     * No else branch, so a new BestRewardsItem subtype will need a branch here. Example:
     * [LoadingItem, BestReward] gives types 0 then 1.
     */
    override fun getItemViewType(position: Int): Int = when (items[position])  {
        is BestRewardsItem.LoadingItem -> 0
        is BestRewardsItem.BestReward -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> BestRewardItemViewHolder.factory.create(parent, onItemClick)
        else -> BestRewardViewHolder.factory.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because type 1 is returned only for BestReward and creates a
        // BestRewardItemViewHolder; placeholder rows are skipped.
        if (items[position] is BestRewardsItem.BestReward)  (holder as BestRewardItemViewHolder).bind(items[position] as BestRewardsItem.BestReward)
    }

    override fun getItemCount(): Int = items.size

    companion object {
        @JvmField
        val factory = Factory()
    }

    class Factory

}
