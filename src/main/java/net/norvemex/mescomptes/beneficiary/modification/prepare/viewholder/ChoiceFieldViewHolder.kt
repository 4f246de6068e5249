/*
 * Shows a dropdown-style form field whose text box, when tapped, hands the field, its adapter
 * position and a mandatory flag to a caller-supplied callback that handles the choice. create
 * inflates the layout and builds the holder. bind fills the hint, value and error and wires the
 * listeners, so it must run before any tap. Gaining focus clears the error on display.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.FormField

import net.norvemex.mescomptes.databinding.SimpleFieldDropdownBinding

class ChoiceFieldViewHolder(private val binding: SimpleFieldDropdownBinding,
    private val selectChoice: (choiceList: FormField.DropdownListInput, position: Int, mandatory: Boolean) -> Unit,
    private val isMandatory: Boolean) : BeneficiaryFieldViewHolder(binding.root) {

    companion object {

        /**
         * Inflates without attaching to the parent, since RecyclerView adds the item view itself.
         */
        fun create(parent: ViewGroup,
            selectChoice: (choiceList: FormField.DropdownListInput, position: Int, mandatory: Boolean)
            -> Unit, mandatory: Boolean): ChoiceFieldViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = SimpleFieldDropdownBinding.inflate(layoutInflater, parent, false)
            return ChoiceFieldViewHolder(binding, selectChoice, mandatory)

        }
    }

    override fun bind(formField: FormField, position: Int) {
        // Throws ClassCastException if the adapter routes another FormField subtype here.
        val displayModel = formField as FormField.DropdownListInput

        binding.textInputLayout.hint = displayModel.label
        binding.choicesEditText.setText(displayModel.value)
        // The listener is replaced on every bind, so a recycled holder reports the field and
        // position from its latest bind.
        binding.choicesEditText.setOnClickListener {
            onChoiceClicked(displayModel, position)
        }
        binding.textInputLayout.error = formField.errorMessage
        // The listener is on choicesEditText, not on the layout, and only gaining focus clears the
        // error.
        binding.choicesEditText.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(binding, hasFocus)
        }
    }

    private fun onChoiceClicked(displayModel: FormField.DropdownListInput, position: Int) {
        selectChoice(displayModel, position, isMandatory)
    }

    private fun onFocusChanged(binding: SimpleFieldDropdownBinding, hasFocus: Boolean) {
        if (hasFocus) {
            binding.textInputLayout.error = null
        }
    }
}
