/*
 * Holds one appointment type row in the same dropdown item layout as advisors. create inflates it
 * with the callback, and bind shows the type and reports taps with it.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.dropdown.appointmenttype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentTypeViewModel
import net.norvemex.mescomptes.databinding.AppointmentV2CreateDropdownItemBinding

class AppointmentTypeViewHolder(
    val binding: AppointmentV2CreateDropdownItemBinding,
    val onClick: (AppointmentTypeViewModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (AppointmentTypeViewModel) -> Unit
        ): AppointmentTypeViewHolder {
            // attachToRoot stays false because RecyclerView attaches the row; parent only gives
            // layout parameters.
            val binding = AppointmentV2CreateDropdownItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return AppointmentTypeViewHolder(binding, onClick)
        }
    }

    fun bind(viewModel: AppointmentTypeViewModel) {
        // The type's name fills the shared title field, where advisor rows use their dropdownTitle
        // instead.
        binding.dropdownTitle.text = viewModel.name
        // Rebinding replaces the listener, so a recycled row reports its current type.
        binding.root.setOnClickListener {
            onClick.invoke(viewModel)
        }
    }
}
