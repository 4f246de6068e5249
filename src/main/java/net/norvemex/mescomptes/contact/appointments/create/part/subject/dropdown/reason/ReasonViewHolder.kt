/*
 * Holds one inflated dropdown row that shows a reason and reports it through onClick when tapped.
 * create builds the row, and bindReason must run for each position before the row shows or reports
 * anything.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.subject.dropdown.reason

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.AppointmentV2CreateDropdownItemBinding

class ReasonViewHolder(
    private val binding: AppointmentV2CreateDropdownItemBinding,
    private val onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    fun bindReason(reason: String) {
        binding.dropdownTitle.text = reason
        // The listener is replaced on every bind, so a recycled row reports only the reason it
        // currently shows.
        binding.root.setOnClickListener { onClick(reason) }
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (String) -> Unit)=
            ReasonViewHolder(
                AppointmentV2CreateDropdownItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onClick
            )
    }
}
