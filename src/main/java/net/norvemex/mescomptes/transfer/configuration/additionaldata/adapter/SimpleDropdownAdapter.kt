/*
 * Shows a flat list of dropdown options, each as a label inside a clickable row. setItems replaces
 * the list and redraws it. Tapping a row reports only that option's code to the onClick function,
 * not its label.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownItemViewModel
import net.norvemex.mescomptes.R

class SimpleDropdownAdapter(
        private val onClick: (code: String) -> Unit
) : RecyclerView.Adapter<DropdownItemViewHolder>() {
    private var items = listOf<DropdownItemViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownItemViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.simple_dropdown_item, parent, false)
        return DropdownItemViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DropdownItemViewHolder, position: Int) {
        val item = items[position]

        holder.textView.text = item.label

        // The listener is set again on every bind and captures this row's item, so a recycled row
        // reports the option it now shows.
        holder.linearLayout.setOnClickListener {
            onItemClicked(item = item)
        }
    }

    fun setItems(viewModels: List<DropdownItemViewModel>) {

        this.items = viewModels
        notifyDataSetChanged()
    }

    private fun onItemClicked(item: DropdownItemViewModel) {

        onClick(item.code)
    }
}
