/*
 * Row holder for choice fields. It shows the hint, any error and the current value; it clears the
 * error on focus and reports a tap by passing the field and its adapter position to saveChoice.
 */
package net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.ChoiceField
import net.norvemex.mescomptes.databinding.SimpleFieldSelectChoicesBinding

class ChoiceViewHolder(
    val binding: SimpleFieldSelectChoicesBinding,
    val saveChoice: (field: ChoiceField, position: Int) -> Unit
) : InformationViewHolder(binding.root) {

    /**
     * The cast throws for any other subtype. setText and both listeners are applied on every bind,
     * so a recycled view shows only the current field's value and callbacks.
     */
    override fun bind(information: FormField, position: Int) = (information as ChoiceField).run {
        binding.rootView.hint = hint
        binding.rootView.error = information.errorMessage
        binding.choicesEditText.let {
            it.setText(value)
            it.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(binding, v, hasFocus) }
            // The position passed on is the one given to bind.
            it.setOnClickListener { view -> onItemClick(this@ChoiceViewHolder, this, position, view) }
        }

    }

    companion object {

        /**
         * The view is inflated unattached because RecyclerView attaches rows itself.
         */
        fun create(
            parent: ViewGroup,
            saveChoice: (field: ChoiceField, position: Int) -> Unit
        ): ChoiceViewHolder {

            val inflater = LayoutInflater.from(parent.context)

            return SimpleFieldSelectChoicesBinding.inflate(inflater, parent, false)
                .let { binding -> ChoiceViewHolder(binding, saveChoice) }
        }

        /**
         * Gaining focus clears the error; losing focus does nothing.
         */
        private fun onFocusChanged(binding: SimpleFieldSelectChoicesBinding, v: View, hasFocus: Boolean) {
            if (hasFocus) binding.rootView.error = null
        }

        private fun onItemClick(
            choiceViewHolder: ChoiceViewHolder,
            choices: ChoiceField,
            position: Int,
            v: View
        ) = choiceViewHolder.saveChoice(choices, position)
    }
}
