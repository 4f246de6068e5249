/*
 * Row holder for country fields. It shows the hint, any error and the selected value; it clears
 * the error when the field gains focus and reports a tap by passing the field and its adapter
 * position to saveCountry.
 */
package net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CountryField
import net.norvemex.mescomptes.databinding.CountrySelectBinding

class CountryViewHolder(val binding: CountrySelectBinding,
                         val saveCountry: (field: CountryField, position: Int) -> Unit) : InformationViewHolder(binding.root) {

    /**
     * The cast throws for any other subtype. The text and both listeners are reset on every bind,
     * so a recycled view does not keep the previous field's value or callbacks.
     */
    override fun bind(information: FormField, position: Int) = (information as CountryField).run {
        binding.countryListTextInputLayout.hint = hint
        binding.countryListTextInputLayout.error = information.errorMessage
        binding.countryListTextInputEditText.let {
            it.setText(value)
            it.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(binding, v, hasFocus) }
            // The position passed on is the one given to bind, not read again when the tap
            // happens.
            it.setOnClickListener { view -> onItemClick(this@CountryViewHolder, this, position, view) }
        }

    }

    companion object {

        /**
         * The view is inflated unattached because RecyclerView attaches rows itself.
         */
        fun create(parent: ViewGroup,
                   saveCountry: (field: CountryField, position: Int) -> Unit): CountryViewHolder {

            val inflater = LayoutInflater.from(parent.context)

            return CountrySelectBinding.inflate(inflater, parent, false)
                .let { binding -> CountryViewHolder(binding, saveCountry)}
        }

        /**
         * Only gaining focus clears the error; losing focus changes nothing.
         */
        private fun onFocusChanged(binding: CountrySelectBinding, v: View, hasFocus: Boolean) {
            if (hasFocus) binding.countryListTextInputLayout.error = null
        }

        private fun onItemClick(countryViewHolder: CountryViewHolder,
                                country: CountryField,
                                position: Int,
                                v: View) = countryViewHolder.saveCountry(country, position)
    }
}
