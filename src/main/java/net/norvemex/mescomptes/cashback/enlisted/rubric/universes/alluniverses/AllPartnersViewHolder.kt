/*
 * Displays the all-partners row of the universes list. `create` inflates the item layout it shares
 * with universe rows. `bind` fills the icon and title from an `AllPartnersItem` and sends
 * container taps to the parameterless callback given at creation.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem
import net.norvemex.mescomptes.databinding.ItemCashbackAllUniversesBinding

class AllPartnersViewHolder(
    private val binding: ItemCashbackAllUniversesBinding,
    private val onItemClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(allPartners: UniverseListItem.AllPartnersItem) {
        binding.container.setOnClickListener { onItemClick() }

        val context = binding.root.context
        // The drawable is resolved against the current theme, so themed attributes inside the
        // resource apply. It is set as the view's background, not as image content.
        binding.imageView.background = ResourcesCompat.getDrawable(
            context.resources,
            allPartners.resourceId,
            context.theme
        )
        binding.titleTextView.text = allPartners.name
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: () -> Unit): AllPartnersViewHolder {

            val binding = ItemCashbackAllUniversesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AllPartnersViewHolder(binding, onItemClick)
        }
    }
}
