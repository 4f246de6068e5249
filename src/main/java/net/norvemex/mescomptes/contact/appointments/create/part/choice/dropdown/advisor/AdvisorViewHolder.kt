/*
 * Holds one advisor row. create inflates the dropdown item layout and keeps the click callback,
 * and bind shows the advisor's title and reports taps with that advisor.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.dropdown.advisor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorViewModel
import net.norvemex.mescomptes.databinding.AppointmentV2CreateDropdownItemBinding

class AdvisorViewHolder(val binding: AppointmentV2CreateDropdownItemBinding,
                        val onClick: (AppointmentAdvisorViewModel) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup,
                   onClick: (AppointmentAdvisorViewModel) -> Unit): AdvisorViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself, and parent only
            // supplies layout parameters.
            val binding = AppointmentV2CreateDropdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdvisorViewHolder(binding, onClick)
        }
    }

    fun bind(viewModel: AppointmentAdvisorViewModel) {
        binding.dropdownTitle.text = viewModel.dropdownTitle
        // The listener is replaced on every bind, so a recycled holder reports the advisor it now
        // shows rather than an earlier one.
        binding.root.setOnClickListener {
            onClick.invoke(viewModel)
        }
    }
}
