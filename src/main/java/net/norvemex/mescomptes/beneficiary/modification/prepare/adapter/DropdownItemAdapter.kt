/*
 * Lists accepted values as clickable dropdown rows, each inflated from simple_dropdown_item and
 * showing the value's label. Tapping a row passes that value's code and label to the onClick
 * callback. setViewModels replaces the whole list and redraws every row.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.modification.domain.AcceptedValue
import net.norvemex.mescomptes.R

class DropdownItemAdapter(private val onClick: (String, String) -> Unit) : RecyclerView.Adapter<DropdownItemViewHolder>() {

    private var viewModels: List<AcceptedValue> = emptyList()

    override fun onBindViewHolder(holder: DropdownItemViewHolder, i: Int) {
        with(holder) {
            textView.text = viewModels[i].label
            // The listener looks up viewModels[i] only when the row is clicked, so it reads
            // whichever list is current at that moment.
            linearLayout.setOnClickListener { onClick(viewModels[i].code, viewModels[i].label) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownItemViewHolder =
        DropdownItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.simple_dropdown_item, parent, false))

    fun setViewModels(viewModels: List<AcceptedValue>) {
        this.viewModels = viewModels
        notifyDataSetChanged()
    }

    override fun getItemCount() = viewModels.size
}
