package fr.lorveto.android.common.hubsavings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.R
import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.shared.android.ui.view.AmountTextView
import java.math.BigDecimal

/**
 * First row of the savings hub lists (division and families adapters): the savings donut, one slice per item sized by
 * its display model's size in its colour, with the total in its middle. Hidden when the donut is not shown.
 * (Declared nowhere; written from its two adapters' calls: create(parent), bind(items, total, donutVisible).)
 */
class SavingsDonutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object Factory {
        fun create(parent: ViewGroup): SavingsDonutViewHolder =
            SavingsDonutViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hub_saving_donut, parent, false))
    }

    private val donut: CategoryDonut = itemView.findViewById(R.id.hubSavingsDonutView)
    private val totalTextView: AmountTextView = itemView.findViewById(R.id.hubSavingsDonutTotalTextView)

    fun bind(items: List<SavingsDisplayItem>, total: BigDecimal, donutVisible: Boolean) {
        itemView.visibility = if (donutVisible) View.VISIBLE else View.GONE
        donut.setSlices(items.map { CategoryDonut.Slice(it.savingsDisplayModel.color, it.savingsDisplayModel.size.toFloat(), null) })
        totalTextView.setAmount(total)
    }
}
