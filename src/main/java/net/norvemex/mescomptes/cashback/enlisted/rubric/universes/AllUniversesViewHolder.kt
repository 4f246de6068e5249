/*
 * Binds the single "all universes" entry to a card that shows a logo drawable and a name. Tapping
 * the card calls a parameterless callback that UniversesAdapter receives as onAllUniversesClick.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem
import net.norvemex.mescomptes.databinding.CashbackRubricUniverseItemBinding

class AllUniversesViewHolder(
    private val binding: CashbackRubricUniverseItemBinding,
    private val onItemClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(universe: UniverseListItem.AllUniversesItem) {
        binding.universeCardView.setOnClickListener {
            onItemClick()
        }
        // Passing the context theme lets theme attributes in the drawable resolve. A resourceId
        // that is not a drawable makes getDrawable throw Resources.NotFoundException.
        binding.logoImageView.setImageDrawable(
            ResourcesCompat.getDrawable(
                binding.root.context.resources,
                universe.resourceId,
                binding.root.context.theme
            )
        )
        binding.nameTextView.setText(universe.name)
    }

    companion object {

        /**
         * attachToRoot is false because the RecyclerView attaches the item view itself, while
         * parent still supplies the layout params.
         */
        fun create(parent: ViewGroup, onItemClick: () -> Unit) = AllUniversesViewHolder(
            binding = CashbackRubricUniverseItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick = onItemClick
        )
    }
}
