/*
 * Holds a placeholder row shown for loading items. It has no bind method, so its content comes
 * only from the inflated layout, and the Factory inflates it under the parent without attaching
 * it.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.CashbackBestRewardsPlaceholderBinding

/**
 * ViewHolder to display BestRewardsItem#LoadingItem
 */

internal class BestRewardViewHolder(val binding: CashbackBestRewardsPlaceholderBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmField
        val factory = Factory()
    }

    class Factory {
        fun create(parent: ViewGroup): BestRewardViewHolder =
            BestRewardViewHolder(CashbackBestRewardsPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
