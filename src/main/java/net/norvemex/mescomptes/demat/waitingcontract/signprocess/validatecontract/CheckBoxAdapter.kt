/*
 * Shows acceptance checkboxes from its own list instead of the ListAdapter's submitted list. A
 * full update replaces the list and redraws every row, while a single update copies the checked
 * flag onto the matching item and redraws that row. Clicks go to clickCheckBox with the item id
 * and its new state.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import fr.lorveto.econsentement.validatecontract.infrastructure.AcceptanceCheckBoxViewModel

import net.norvemex.mescomptes.databinding.CheckBoxCellBinding

class CheckBoxAdapter(val clickCheckBox: (String, Boolean) -> Unit) : ListAdapter<AcceptanceCheckBoxViewModel, CheckBoxViewHolder>(ContractDiffCallback()) {

    private var checkBoxes : List<AcceptanceCheckBoxViewModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckBoxViewHolder {
        val binding = CheckBoxCellBinding.inflate(LayoutInflater.from(parent.context))
        return CheckBoxViewHolder(binding)
    }

    fun updateCheckBoxes(checkBoxes: List<AcceptanceCheckBoxViewModel>) {
        this.checkBoxes = checkBoxes
        notifyDataSetChanged()
    }

    fun updateCheckBox(checkBox: AcceptanceCheckBoxViewModel) {
        // Items match by id; an unknown id makes indexOfFirst return -1, so the update is ignored.
        checkBoxes.indexOfFirst { checkBox.id == it.id }.takeIf { it != -1 }?.let {
            // Mutates the stored item in place and copies only checked; a changed text is not
            // applied.
            checkBoxes[it].checked = checkBox.checked
            notifyItemChanged(it)
        }
    }

    override fun onBindViewHolder(holder: CheckBoxViewHolder, position: Int) = holder.bind(checkBoxes[position], clickCheckBox)
    override fun getItemCount(): Int = checkBoxes.size

}
