/*
 * Displays one universe in the list. `create` inflates the item layout shared with the
 * all-partners row, and `bind` sets the icon and name and makes taps report the universe's id and
 * name.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem
import net.norvemex.mescomptes.databinding.ItemCashbackAllUniversesBinding

class UniverseViewHolder(
    private val binding: ItemCashbackAllUniversesBinding,
    private val onItemClick: (universeId: String, universeName: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(universe: UniverseListItem.UniverseItem) {
        // The listener is rebuilt on each bind, so once the holder is recycled a tap reports the
        // universe it currently shows, not an earlier one.
        binding.container.setOnClickListener { onItemClick(universe.id, universe.name) }

        val context = binding.root.context
        binding.imageView.background = ResourcesCompat.getDrawable(
            context.resources,
            universe.resourceId,
            context.theme
        )
        binding.titleTextView.text = universe.name
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: (universeId: String, universeName: String) -> Unit): UniverseViewHolder {

            val binding = ItemCashbackAllUniversesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return UniverseViewHolder(binding, onItemClick)
        }
    }
}
