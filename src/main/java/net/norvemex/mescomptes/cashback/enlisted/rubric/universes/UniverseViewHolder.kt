/*
 * Binds one universe to a card with its name and logo. Tapping the card passes the universe id and
 * name to the click callback.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem
import net.norvemex.mescomptes.databinding.CashbackRubricUniverseItemBinding

class UniverseViewHolder(
    private val binding: CashbackRubricUniverseItemBinding,
    private val onItemClick: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(universe: UniverseListItem.UniverseItem) {
        // The listener is reset on every bind, so a recycled holder reports the item it currently
        // shows, not the one it was created for.
        binding.universeCardView.setOnClickListener {
            onItemClick(universe.id, universe.name)
        }
        binding.nameTextView.setText(universe.name)
        binding.logoImageView.setImageDrawable(ResourcesCompat.getDrawable(binding.root.context.resources, universe.resourceId, binding.root.context.theme))
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: (String, String) -> Unit) = UniverseViewHolder(
            binding = CashbackRubricUniverseItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick = onItemClick
        )
    }
}
