/*
 * Fills one checkbox cell from its model and reports user clicks.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import fr.lorveto.econsentement.validatecontract.infrastructure.AcceptanceCheckBoxViewModel

import net.norvemex.mescomptes.databinding.CheckBoxCellBinding

class CheckBoxViewHolder(binding: CheckBoxCellBinding): BindingViewHolder(binding) {

    fun bind(checkbox: AcceptanceCheckBoxViewModel, clickCheckBox: (String, Boolean) -> Unit) {
        val checkBox = (binding as CheckBoxCellBinding).checkBox.apply {
            text = checkbox.text
            isChecked = checkbox.checked
        }
        // CompoundButton toggles before calling the click listener, so isChecked here is the new
        // state.
        checkBox.setOnClickListener { clickCheckBox(checkbox.id, checkBox.isChecked) }
    }

}
