/*
 * Inflates the placeholder row used for list items that are neither universes nor the all-partners
 * entry. The holder binds no data.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.ItemCashbackAllUniversesPlaceholderBinding

class PlaceholderViewHolder(
    private val binding: ItemCashbackAllUniversesPlaceholderBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): PlaceholderViewHolder {

            // `attachToParent` is false because the RecyclerView adds the row view itself.
            val binding = ItemCashbackAllUniversesPlaceholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PlaceholderViewHolder(binding)
        }
    }
}
