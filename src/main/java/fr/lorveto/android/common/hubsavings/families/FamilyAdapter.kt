/*
 * A RecyclerView adapter that lists savings families, optionally preceded by a donut header row.
 * updateFamilies replaces the list, the total and the aggregation flag, then redraws everything.
 * The view type for each position comes from those fields, and binding finds the model by
 * subtracting the donut offset. At any moment every non-header row uses the same holder type,
 * switched by the aggregation flag, so the items are expected to be of the matching display model
 * subtype for the cast in binding.
 */
package fr.lorveto.android.common.hubsavings.families

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.android.common.hubsavings.SavingsAggregatedFamilyDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsAggregatedFamilyViewHolder
import fr.lorveto.android.common.hubsavings.SavingsDisplayItem
import fr.lorveto.android.common.hubsavings.SavingsDonutViewHolder
import fr.lorveto.android.common.hubsavings.SavingsFamilyDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsFamilyViewHolder
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

import java.math.BigDecimal

class FamilyAdapter(
    private val familyClickAction: (Int) -> Unit,
    private val donutVisible: Boolean,
    private val featureFlipper: FeatureFlipper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chooses the holder for every family row: the expanded aggregated holder when true, and the
     * plain family holder otherwise.
     */
    private var aggregationEnabled: Boolean = false
    private var displayModels: List<SavingsDisplayItem> = emptyList()
    private var total: BigDecimal = BigDecimal.ZERO
    /**
     * Fixed at construction, this offset shifts family positions. With the donut and 3 families,
     * the count is 4 and position 2 binds displayModels[1].
     */
    private val donutOffset = if (donutVisible) 1 else 0

    fun updateFamilies(displayModelList: List<SavingsDisplayItem>, totalTitle: BigDecimal, aggregationEnabled: Boolean) {
        total = totalTitle
        // toList takes a snapshot, so later changes to the caller's list do not alter what the
        // adapter shows until the next update.
        displayModels = displayModelList.toList()
        this.aggregationEnabled = aggregationEnabled
        // A full refresh is used because the count, the items and the view types can all change at
        // once.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Position 0 is the header only when the donut is visible; otherwise it is an ordinary
            // family row.
            position == 0 && donutVisible -> ITEM_VIEWTYPE_HEADER
            aggregationEnabled -> ITEM_VIEWTYPE_AGGREGATED_EXPANDED
            else -> ITEM_VIEWTYPE_AGGREGATED_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The donut holder receives the whole list and the total rather than a single item.
        when (holder) {
            is SavingsDonutViewHolder -> holder.bind(displayModels, total, donutVisible)
            is SavingsFamilyViewHolder -> {
                val item = displayModels[position - donutOffset] as SavingsFamilyDisplayModel
                // Each family row also gets the state of the life insurance hub flag, read at bind
                // time, and its adapter position.
                holder.bind(item, featureFlipper.isEnabled(FeatureFlag.LIFE_INSURANCE_HUB), position)
            }
            is SavingsAggregatedFamilyViewHolder -> {
                val item = displayModels[position - donutOffset] as SavingsAggregatedFamilyDisplayModel
                holder.bind(item)
            }
        }
    }

    /**
     * Each view type maps to one holder factory, and both family holders share the same click
     * action; an unknown type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEM_VIEWTYPE_HEADER -> SavingsDonutViewHolder.create(parent)
        ITEM_VIEWTYPE_AGGREGATED_NORMAL ->
            SavingsFamilyViewHolder.create(parent, familyClickAction)
        ITEM_VIEWTYPE_AGGREGATED_EXPANDED ->
            SavingsAggregatedFamilyViewHolder.create(parent, familyClickAction)
        else -> throw IllegalArgumentException("Bad view type : $viewType")
    }

    override fun getItemCount(): Int = displayModels.size + donutOffset

    companion object {
        private const val ITEM_VIEWTYPE_HEADER = 0
        private const val ITEM_VIEWTYPE_AGGREGATED_NORMAL = 1
        private const val ITEM_VIEWTYPE_AGGREGATED_EXPANDED = 2
    }
}
