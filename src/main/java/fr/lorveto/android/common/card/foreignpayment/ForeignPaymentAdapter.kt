/*
 * Shows foreign-payment zones as checkable rows in a RecyclerView. The map from zone to view model
 * is the shared state: the list shows its visible entries in map order. A checkbox change or a row
 * tap writes a copied view model back under the same zone and calls onCheckedChange. Tapping the
 * countries text reports that row's zone through onCountryClicked.
 */
package fr.lorveto.android.common.card.foreignpayment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.LayoutIds
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.core.entity.card.ceiling.CeilingZone
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.android.ui.view.setVisibilityOr

class ForeignPaymentAdapter(
    val onCheckedChange: () -> Unit,
    val onCountryClicked: (CeilingZone) -> Unit
) : RecyclerView.Adapter<CardForeignPaymentViewHolder>() {

    /**
     * Assigning a new map refreshes the whole list, but writing single entries into the map sends
     * no notification.
     */
    var zoneItems: MutableMap<CeilingZone, CardForeignPaymentViewModel> = LinkedHashMap()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Only the visible zones are displayed
    val checkedItems get() = zoneItems.values.filter { it.isVisible }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardForeignPaymentViewHolder {
        return CardForeignPaymentViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.cell_foreign_payment, parent, false))
    }

    override fun onBindViewHolder(holder: CardForeignPaymentViewHolder, position: Int) {
        // Position indexes the filtered visible list, so it agrees with getItemCount; with zones A
        // (hidden), B and C, position 0 binds B.
        val viewModel: CardForeignPaymentViewModel = checkedItems.toMutableList()[position]
        holder.itemView.setVisibilityOr(viewModel.isVisible)
        holder.itemView.findViewById<TextView>(ResourceIds.continent).text = viewModel.continent

        holder.itemView.findViewById<TextView>(ResourceIds.countries).apply {
            setHtmlText(viewModel.countries)
            setOnClickListener { onCountryClicked(viewModel.zone) }
        }

        // Detach the old listener first, so that restoring the checked state on a recycled row
        // does not write into the zone the row showed before.
        holder.itemView.findViewById<CheckBox>(ResourceIds.forPaymentCheckbox).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<CheckBox>(ResourceIds.forPaymentCheckbox).isChecked = viewModel.isChecked

        holder.itemView.setOnClickListener {
            val isChecked = holder.itemView.findViewById<CheckBox>(ResourceIds.forPaymentCheckbox).isChecked
            holder.itemView.findViewById<CheckBox>(ResourceIds.forPaymentCheckbox).isChecked = !isChecked
            zoneItems[viewModel.zone] = viewModel.copy(isChecked = !isChecked)
            onCheckedChange()
        }
        // The listener captures this bind's viewModel, so each write stores a copy of the bound
        // state with only isChecked changed.
        holder.itemView.findViewById<CheckBox>(ResourceIds.forPaymentCheckbox).setOnCheckedChangeListener { _, isChecked ->
            zoneItems[viewModel.zone] = viewModel.copy(isChecked = isChecked)
            onCheckedChange()
        }
        holder.itemView.tag = viewModel.continent
    }

    override fun getItemCount(): Int {
        return checkedItems.size
    }
}
