/*
 * Binds one best-reward offer to a list row: a clickable root, the brand logo loaded with Picasso,
 * the brand name and the offer rate. The Factory inflates the row binding and passes in the click
 * callback that the adapter supplies.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsItem
import fr.lorveto.shared.android.ui.view.dpToPxInt
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CashbackBestRewardItemBinding

/**
 * ViewHolder to display BestRewardsItem#BestRewardOffer
 */

internal class BestRewardItemViewHolder(private val binding: CashbackBestRewardItemBinding, private val onItemClick: (BestRewardsItem.BestReward) -> Unit): RecyclerView.ViewHolder(binding.root) {

    fun bind(bestReward: BestRewardsItem.BestReward) {
        // Replaced on every bind, so a recycled row reports the reward it now shows, not the one
        // it showed before.
        binding.root.setOnClickListener {
            onItemClicked(bestReward, it)
        }

        // A null or empty URL loads the bundled default logo with no rounding; only remote logos
        // get rounded corners.
        if (bestReward.brandLogoUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(R.drawable.ic_cashback_default_brand_logo)
                .error(R.drawable.ic_cashback_default_brand_logo)
                .into(binding.logoImageView)
        } else {
            // The remote logo shows the default drawable while loading and is cropped to 8 dp
            // corners, converted to pixels, with zero margin.
            Picasso.get()
                .load(bestReward.brandLogoUrl)
                .placeholder(R.drawable.ic_cashback_default_brand_logo)
                .transform(RoundedCornersTransformation(8.dpToPxInt(), 0))
                .into(binding.logoImageView)
        }

        binding.brandNameTextView.text = bestReward.brandName

        binding.rateTextView.text = bestReward.offerRate
    }

    private fun onItemClicked(bestReward: BestRewardsItem.BestReward, view: View) {
        onItemClick(bestReward)
    }

    companion object {
        @JvmField
        val factory = Factory()
    }

    class Factory {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup, onItemClick: (BestRewardsItem.BestReward) -> Unit): BestRewardItemViewHolder =
            BestRewardItemViewHolder(
                CashbackBestRewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemClick)
    }

}
