/*
 * Shows a dropdown-list input as a read-only field whose text is the current selection and whose
 * hint is the decorated label, and hands taps back to the owner through a callback. The row never
 * opens or applies a choice itself.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataInput
import net.norvemex.mescomptes.R

class ChoiceViewHolder constructor(
    view: View,

    private val saveValue: (input: AdditionalDataInput.DropdownListInput, position: Int) -> Unit
) : AdditionalDataViewHolder(view) {

    override fun bind(displayModel: AdditionalDataInput, position: Int) {
        // The cast throws ClassCastException if any other input subtype is bound here, so the
        // adapter must route only DropdownListInput items to this holder.
        val input: AdditionalDataInput.DropdownListInput = displayModel as AdditionalDataInput.DropdownListInput

        itemView.findViewById<TextView>(R.id.choicesTextInputEditText).text = input.selectedValue
        itemView.findViewById<TextInputLayout>(R.id.choicesInputLayout).hint = input.decoratedLabel
        // A tap only passes the input and its bound position to saveValue, which lets the caller
        // open a picker and later update that row.
        itemView.findViewById<TextView>(R.id.choicesTextInputEditText).setOnClickListener {
            saveValue(input, position)
        }
    }

    companion object {
        /**
         * Inflates the dropdown row without attaching it, because RecyclerView attaches the view
         * itself.
         */
        fun create(parent: ViewGroup, saveChoice: (input: AdditionalDataInput.DropdownListInput, position: Int) -> Unit): ChoiceViewHolder {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.simple_field_dropdown_list,
                parent,
                false
            ).let { ChoiceViewHolder(it, saveChoice) }
        }
    }
}
