/*
 * Shows one asset of the search results as a card with its name and ISIN. create inflates the card
 * under the parent without attaching it, and bind fills the card from a row item.
 */
package net.norvemex.mescomptes.bourse.newmarket.result.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.NewMarketSearchCardBinding

class RowViewHolder(val itemBinding: NewMarketSearchCardBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(row: ResultItem.RowItem) {
        itemBinding.assetName.text = row.item.instrument.name
        itemBinding.assetCodeIsin.text = row.item.instrument.isin
        // A click listener is set only when the row has a callback; this bind sets none for a row
        // whose onClick is null.
        row.onClick?.let {
            itemBinding.root.setOnClickListener { _ ->
                it.invoke(row.item.instrument.isin)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): RowViewHolder {
            val binding = NewMarketSearchCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RowViewHolder(binding)
        }
    }
}
