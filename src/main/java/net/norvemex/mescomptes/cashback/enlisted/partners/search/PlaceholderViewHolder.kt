/*
 * Provides a fixed placeholder row for the partner search list. create inflates the layout without
 * attaching it to the parent, and the holder has no bind method, so its content never depends on
 * data.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.CashbackPartnerPlaceholderBinding

class PlaceholderViewHolder(private val binding: CashbackPartnerPlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup) = run {
            val binding = CashbackPartnerPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PlaceholderViewHolder(binding)
        }
    }
}
