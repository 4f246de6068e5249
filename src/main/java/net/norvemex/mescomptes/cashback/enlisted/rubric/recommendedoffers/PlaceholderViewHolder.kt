/*
 * Holds the placeholder card shown for a Loading entry. It binds no data, so the adapter only
 * creates it and skips binding.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.CashbackOfferPlaceholderBinding

class PlaceholderViewHolder(private val binding: CashbackOfferPlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {

        fun create(parent: ViewGroup): PlaceholderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = CashbackOfferPlaceholderBinding.inflate(inflater, parent, false)
            return PlaceholderViewHolder(binding)
        }
    }
}
