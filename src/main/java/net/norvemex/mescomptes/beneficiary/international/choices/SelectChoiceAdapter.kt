/*
 * Shows a fixed list of choices in a RecyclerView. Each row is inflated from a layout and shows
 * its choice's label, and tapping it passes that label and then the code to the callback. The list
 * is given at construction and never replaced, so the item count never changes.
 */
package net.norvemex.mescomptes.beneficiary.international.choices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.international.choices.infrastructure.BeneficiaryStateInfoDisplayModel
import net.norvemex.mescomptes.R

class SelectChoiceAdapter(private val onChoiceClick: (label: String, code: String) -> Unit,
                          private val choices: List<BeneficiaryStateInfoDisplayModel>): RecyclerView.Adapter<SelectChoiceViewHolder>() {
    override fun onBindViewHolder(holder: SelectChoiceViewHolder, position: Int) {
        val choice = choices[position]
        holder.label.text = choice.label
        // The listener is replaced on every bind, so a recycled row reports the choice now at its
        // position.
        holder.linearLayout.setOnClickListener {
            this.onChoiceClick(choice.label, choice.code)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectChoiceViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.simple_select_choice, parent, false)
        return SelectChoiceViewHolder(view)
    }

    override fun getItemCount(): Int = choices.size
}
