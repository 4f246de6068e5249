/*
 * Turns a list of UniverseListItem into three kinds of rows. UniverseItem gets view type 1,
 * AllUniversesItem gets 2, and anything else gets 0, which becomes a HeaderViewHolder.
 * onCreateViewHolder and onBindViewHolder depend on that mapping being kept in step.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.rubric.universes.infrastructure.UniverseListItem

class UniversesAdapter(
    private val onUniverseClick: (String, String) -> Unit,
    private val onAllUniversesClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var universes: List<UniverseListItem> = emptyList()

    /**
     * The list is swapped whole and every row is rebound, with no diffing and no item animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setUniverses(value: List<UniverseListItem>) {
        universes = value
        notifyDataSetChanged()
    }

    /**
     * These codes must match the cases in onCreateViewHolder, or the casts in onBindViewHolder
     * fail.
     */
    override fun getItemViewType(position: Int): Int = when (universes[position]) {
        is UniverseListItem.UniverseItem -> 1
        is UniverseListItem.AllUniversesItem -> 2
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts are safe only because getItemViewType picked the holder type from the same
        // item. Other items get no binding.
        when (val universe = universes[position]) {
            is UniverseListItem.UniverseItem -> (holder as UniverseViewHolder).bind(universe)
            is UniverseListItem.AllUniversesItem -> (holder as AllUniversesViewHolder).bind(universe)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> UniverseViewHolder.create(parent, onUniverseClick)
        2 -> AllUniversesViewHolder.create(parent, onAllUniversesClick)
        else -> HeaderViewHolder.create(parent)
    }

    override fun getItemCount() = universes.size

    companion object
}
