/*
 * Feeds the universes list to the RecyclerView using three kinds of row. `getItemViewType` maps
 * each item's subtype to a constant, `onCreateViewHolder` builds the holder matching that
 * constant, and `onBindViewHolder` casts the holder back according to the item's subtype. The
 * casts hold only because both steps classify items the same way. The click callbacks are passed
 * straight through to the holders.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes.alluniverses

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem

class UniversesAdapter(
    private val onUniverseClick: (universeId: String, universeName: String) -> Unit,
    private val onAllPartnersClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var universes: List<UniverseListItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // For example, `[UniverseItem, AllPartnersItem]` yields types 1 then 2; any other subtype
        // falls back to 0, the placeholder.
        return when (universes[position]) {
            is UniverseListItem.UniverseItem -> TYPE_UNIVERSE
            is UniverseListItem.AllPartnersItem -> TYPE_ALL_PARTNERS
            else -> TYPE_PLACEMENT_HOLDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = universes[position]
        when (item) {
            is UniverseListItem.UniverseItem -> {
                (holder as UniverseViewHolder)
                    .bind(item)
            }
            is UniverseListItem.AllPartnersItem -> {
                (holder as AllPartnersViewHolder)
                    .bind(item)
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Unknown view types also get a placeholder instead of throwing.
        return when (viewType) {
            TYPE_UNIVERSE -> UniverseViewHolder.create(parent, onItemClick = onUniverseClick)
            TYPE_ALL_PARTNERS -> AllPartnersViewHolder.create(parent, onItemClick = onAllPartnersClick)
            else -> PlaceholderViewHolder.create(parent)
        }
    }

    override fun getItemCount(): Int {
        return universes.size
    }

    companion object {
        private const val TYPE_PLACEMENT_HOLDER = 0
        private const val TYPE_UNIVERSE = 1
        private const val TYPE_ALL_PARTNERS = 2
    }
}
