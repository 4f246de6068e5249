/*
 * Shows one recommended offer as a card with a background image, brand logo, brand name and rate.
 * Taps are passed to a callback supplied by the adapter, and images load asynchronously through
 * Picasso's shared instance.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.RecommendedOfferState
import fr.lorveto.shared.android.ui.view.dpToPxInt
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CashbackRecommendedOfferBinding

class RecommendedOfferViewHolder(
    private val binding: CashbackRecommendedOfferBinding,
    private val onItemClick: (RecommendedOfferState.RecommendedOffer) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    fun bind(recommendedOffer: RecommendedOfferState.RecommendedOffer) {
        // Set again on every bind, so a recycled holder reports the offer it currently shows.
        binding.root.setOnClickListener { onCardClicked(recommendedOffer, it) }

        // If the background URL fails to load, universeBackgroundUrlError is shown instead.
        Picasso.get()
            .load(recommendedOffer.universeBackgroundUrl)
            .error(recommendedOffer.universeBackgroundUrlError)
            .into(binding.backgroundImage)

        // A null or empty URL loads the default logo directly, without rounding. Otherwise the URL
        // is loaded with corners rounded to a 6 dp radius converted to pixels and a margin of 0,
        // and the default logo is used if loading fails.
        if(recommendedOffer.brandUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(R.drawable.ic_cashback_default_brand_logo)
                .placeholder(R.drawable.ic_cashback_default_brand_logo)
                .into(binding.partnerImage)
        } else {
            Picasso.get()
                .load(recommendedOffer.brandUrl)
                .error(R.drawable.ic_cashback_default_brand_logo)
                .transform(RoundedCornersTransformation(6.dpToPxInt(),0))
                .into(binding.partnerImage)
        }

        binding.brandName.text = recommendedOffer.brandName
        binding.rateText.text = recommendedOffer.offerRate
    }

    /**
     * The clicked view is not used; only the offer is forwarded.
     */
    private fun onCardClicked(recommendedOffer: RecommendedOfferState.RecommendedOffer, view: View) {
        onItemClick(recommendedOffer)
    }

    companion object {

        fun create(parent: ViewGroup, onItemClick: (RecommendedOfferState.RecommendedOffer) -> Unit): RecommendedOfferViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = CashbackRecommendedOfferBinding.inflate(inflater, parent, false)
            return RecommendedOfferViewHolder(binding, onItemClick)
        }
    }
}
