/*
 * Draws one insurance option as a card. create inflates the layout, and bind copies one option's
 * recommended flag, monthly cost, selection and title onto the card's views, then wires taps back
 * to the caller. Holders are recycled, so bind sets every view and listener on each call, and no
 * value from an earlier option is left behind.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.personalloan.subscription.insurance.infrastructure.PersonalLoanInsuranceViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanInsuranceCellBinding

class InsuranceViewHolder(
    private val binding: PersonalLoanInsuranceCellBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): InsuranceViewHolder {
            val binding =
                PersonalLoanInsuranceCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InsuranceViewHolder(binding)
        }
    }

    fun bind(
        insurance: PersonalLoanInsuranceViewModel,
        choseInsurance: (productCode: String) -> Unit
    ) {
        binding.recommendedTagTextView.setVisibilityOr(visible = insurance.assurancePreconisee)

        // A null monthly cost hides the text with GONE, so it takes no space. Any other value is
        // shown exactly as given.
        insurance.mensualiteAssurance?.let { amount ->
            binding.insuranceCostTextView.visibility = View.VISIBLE
            binding.insuranceCostTextView.text = amount
        } ?: run {
            binding.insuranceCostTextView.visibility = View.GONE
        }
        binding.insuranceCostTextView.contentDescription = insurance.mensualiteAssuranceA11Y
        binding.radioButton.isChecked = insurance.isSelected

        val backgroundDrawableResId = when (insurance.isSelected) {
            true -> R.drawable.bg_rounded_corners4dp_white_with_green_border
            else -> R.drawable.bg_rounded_corners4dp_white
        }

        binding.insuranceCardLayout.setBackgroundResource(backgroundDrawableResId)

        // The card and the radio button both report the option's codeAssurance. Neither changes
        // isSelected here, so the check and the border only change on a later bind with updated
        // data.
        binding.insuranceCardLayout.setOnClickListener {
                choseInsurance(
                    insurance.codeAssurance
                )
        }

        binding.radioButton.setOnClickListener {
            choseInsurance(insurance.codeAssurance) }

        binding.insuranceTitleTextView.text = insurance.libelleAssurance

    }
}
