/*
 * Shows a list of beneficiary modification form fields in a RecyclerView, with a text, date or
 * choice row for each kind of field. The callbacks given to the constructor go to the view holders
 * when they are created, so user input in a row flows back to the caller through them.
 * showInformationFromFieldSelected reaches only text rows, and isMandatory reaches only choice
 * rows. The adapter owns a mutable field list. setItems replaces that list, and updateValue and
 * setErrorForField change it in place. Each of them then sends a change notification so that the
 * affected rows rebind.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.FormField as BeneficiaryModificationFieldDisplayModel
import net.norvemex.mescomptes.beneficiary.modification.prepare.viewholder.BeneficiaryFieldViewHolder
import net.norvemex.mescomptes.beneficiary.modification.prepare.viewholder.ChoiceFieldViewHolder
import net.norvemex.mescomptes.beneficiary.modification.prepare.viewholder.DateFieldViewHolder
import net.norvemex.mescomptes.beneficiary.modification.prepare.viewholder.TextFieldViewHolder

class BeneficiaryModificationFieldAdapter(
    val isMandatory: Boolean,
    private val selectValueFromInputText: (BeneficiaryModificationFieldDisplayModel.TextInput, String) -> Unit,
    private val selectValueFromInputCalendar: (BeneficiaryModificationFieldDisplayModel.CalendarInput, Int) -> Unit,
    private val selectValueFromDropdownList: (BeneficiaryModificationFieldDisplayModel.DropdownListInput, Int, Boolean) -> Unit,
    private val showInformationFromFieldSelected: (String, String) -> Unit
) : RecyclerView.Adapter<BeneficiaryFieldViewHolder>() {

    private val fields: MutableList<BeneficiaryModificationFieldDisplayModel> = mutableListOf()

    /**
     * Returns false and leaves the list alone when no field has this code, because indexOfFirst
     * gives -1 and getOrNull(-1) is null. Otherwise it sets the message on the field object,
     * rebinds that row and returns true.
     */
    fun setErrorForField(fieldName: String, errorMessage: String): Boolean {
        val index: Int = indexOfField(fieldName)
        fields.getOrNull(index)?.let {
            it.errorMessage = errorMessage
            notifyItemChanged(index)
            return true
        }
        return false
    }

    private fun indexOfField(fieldName: String) = fields.indexOfFirst { fieldName == it.fieldCode }

    override fun onBindViewHolder(holder: BeneficiaryFieldViewHolder, position: Int) {
        holder.bind(fields[position], position)
    }

    /**
     * These numbers must match the cases in onCreateViewHolder: 0 is a text row, 1 is a calendar
     * row and 2 is a dropdown row.
     */
    override fun getItemViewType(position: Int) = when (fields[position]) {
        is BeneficiaryModificationFieldDisplayModel.TextInput -> 0
        is BeneficiaryModificationFieldDisplayModel.CalendarInput -> 1
        is BeneficiaryModificationFieldDisplayModel.DropdownListInput -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> TextFieldViewHolder.create(parent, selectValueFromInputText, showInformationFromFieldSelected)
        1 -> DateFieldViewHolder.create(parent, selectValueFromInputCalendar)
        2 -> ChoiceFieldViewHolder.create(parent, selectValueFromDropdownList, isMandatory)
        // Unknown view types fall back to a text field
        else -> TextFieldViewHolder.create(parent, selectValueFromInputText, showInformationFromFieldSelected)
    }


    /**
     * The index must be in range; an out-of-range index throws from the list lookup.
     */
    fun updateValue(value: String, index: Int) {
        kotlin.with(fields[index]) {
            this.value = value
            notifyItemChanged(index)
        }
    }

    fun setItems(list: List<BeneficiaryModificationFieldDisplayModel>) {
        kotlin.with(fields) {
            clear()
            addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = fields.size

    companion object
}
