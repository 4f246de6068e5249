/*
 * RecyclerView adapter listing saving display items, optionally preceded by a donut chart row.
 * With donutVisible, position 0 is the donut and each later position p shows items[p - 1]. Without
 * it, positions map directly to items. setData replaces the items and total and redraws the whole
 * list.
 */
package net.norvemex.mescomptes.hubsavings.division

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.hubsavings.SavingHeaderDisplayModel
import fr.lorveto.android.common.hubsavings.SavingHeaderViewHolder
import fr.lorveto.android.common.hubsavings.SavingsAccountDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsAccountViewHolder
import fr.lorveto.android.common.hubsavings.SavingsDisplayItem
import fr.lorveto.android.common.hubsavings.SavingsDonutViewHolder
import java.math.BigDecimal

class DivisionAdapter(private val accountClickAction: (String)-> Unit, private val donutVisible : Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var items: List<SavingsDisplayItem> = emptyList()
    private var total: BigDecimal = BigDecimal.ZERO
    /**
     * Count of extra rows before the items: 1 with the donut, else 0. For example, 3 items with
     * the donut give 4 rows, and row 2 shows items[1].
     */
    private val headerOffset = if (donutVisible) 1 else 0

    fun setData(displayModelList: List<SavingsDisplayItem>, totalTitle: BigDecimal) {
        // Copies the list so later changes to the caller's list do not alter what the adapter
        // shows.
        this.items = displayModelList.toList()
        this.total = totalTitle

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first so that position 0 never indexes items while the donut occupies it.
            position == 0 && donutVisible -> VIEW_TYPE_DONUT
            items[position-headerOffset] is SavingHeaderDisplayModel -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_SAVING
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SavingsAccountViewHolder) {
            // Every non-header item is cast to SavingsAccountDisplayModel, so any other
            // SavingsDisplayItem subtype would throw ClassCastException here.
            val item = items[position - headerOffset] as SavingsAccountDisplayModel
            viewHolder.bind(item, position)
        } else if (viewHolder is SavingsDonutViewHolder) {
            // The donut receives only non-header items, together with the total given to setData.
            val filteredList = items.filter { !(it is SavingHeaderDisplayModel) }
            viewHolder.bind(filteredList, total, donutVisible)
        } else if (viewHolder is SavingHeaderViewHolder) {
            val headerDisplayModel = items[position - headerOffset] as SavingHeaderDisplayModel
            viewHolder.bindSavingHeader(headerDisplayModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            VIEW_TYPE_DONUT -> SavingsDonutViewHolder.create(parent)
            VIEW_TYPE_SAVING -> SavingsAccountViewHolder.create(parent, accountClickAction)
            VIEW_TYPE_HEADER -> SavingHeaderViewHolder.create(parent)
            else -> throw IllegalArgumentException("Bad view type : $viewType")
        }

    override fun getItemCount(): Int {
        // Adds the donut row, if any, to the item count.
        return items.size + headerOffset
    }

    companion object {
        private const val VIEW_TYPE_DONUT = 0
        private const val VIEW_TYPE_SAVING = 1
        private const val VIEW_TYPE_HEADER = 2
    }
}
