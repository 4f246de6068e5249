/*
 * Holds one agency row. create inflates the agency item layout and keeps the callback, and bind
 * fills the title and subtitle and reports taps with that agency.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.dropdown.agency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AgencyViewModel
import net.norvemex.mescomptes.databinding.AppointmentAgencyItemBinding

class AgencyViewHolder(
    val binding: AppointmentAgencyItemBinding,
    val onClick: (AgencyViewModel) -> Unit
)
    : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, onClick: (AgencyViewModel) -> Unit): AgencyViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself, and parent is passed
            // only for layout parameters.
            val binding = AppointmentAgencyItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false)
            return AgencyViewHolder(binding, onClick)
        }
    }

    fun bind(viewModel: AgencyViewModel) {
        binding.agencyTitleTextView.text = viewModel.dropdownTitle
        binding.agencySubtitleTextView.text = viewModel.dropdownSubTitle
        // Setting the listener on each bind keeps a recycled row from reporting the agency it was
        // bound to before.
        binding.root.setOnClickListener {
            onClick.invoke(viewModel)
        }
    }
}
