/*
 * Shows a date form field: tapping the text box passes the field and its adapter position to the
 * saveDate callback, which handles picking and saving. create inflates the layout and builds the
 * holder. bind sets the hint, current error and value and wires the listeners. Gaining focus
 * clears the error on display.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.FormField

import net.norvemex.mescomptes.databinding.SimpleFieldCalendarBinding

class DateFieldViewHolder(private val binding: SimpleFieldCalendarBinding,
    private val saveDate: (date: FormField.CalendarInput, position: Int) -> Unit) :
    BeneficiaryFieldViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, saveDate: (date: FormField.CalendarInput, position: Int) -> Unit
        ): DateFieldViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflates without attaching to the parent, since RecyclerView adds the item view
            // itself.
            val binding = SimpleFieldCalendarBinding.inflate(layoutInflater, parent, false)
            return DateFieldViewHolder(binding, saveDate)
        }
    }

    override fun bind(formField: FormField, position: Int) {
        // Throws ClassCastException if the adapter routes another FormField subtype here.
        val displayModel = formField as FormField.CalendarInput
        binding.layout.hint = displayModel.label
        binding.layout.error = displayModel.errorMessage

        binding.datePickerEditText.setText(displayModel.value)
        binding.datePickerEditText.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(binding, hasFocus)
        }
        // Replaced on each bind, so the callback gets the field and position from this bind.
        binding.datePickerEditText.setOnClickListener {
            onSaveClicked(displayModel, position)
        }
    }

    private fun onSaveClicked(displayModel: FormField.CalendarInput, position: Int) {
        saveDate(displayModel, position)
    }

    private fun onFocusChanged(binding: SimpleFieldCalendarBinding, hasFocus: Boolean) {
        if (hasFocus) {
            binding.layout.error = null
        }
    }
}
