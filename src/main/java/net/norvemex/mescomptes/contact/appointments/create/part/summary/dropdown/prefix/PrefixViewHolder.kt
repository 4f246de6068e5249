/*
 * Wraps one inflated dropdown row that displays a prefix title and forwards the tapped prefix. The
 * companion create inflates the row and bindPrefix fills it, so a row needs create first and then
 * one bind per position.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.summary.dropdown.prefix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel.AppointmentPrefixViewModel
import net.norvemex.mescomptes.databinding.AppointmentV2CreateDropdownItemBinding

class PrefixViewHolder(
    private val binding: AppointmentV2CreateDropdownItemBinding,
    private val onPrefixSelected: (AppointmentPrefixViewModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPrefix(prefix: AppointmentPrefixViewModel) {
        binding.dropdownTitle.text = prefix.title
        // Setting the listener on each bind replaces the one from the row's previous prefix, so
        // recycled rows never report an earlier choice.
        binding.root.setOnClickListener { onPrefixSelected(prefix) }
    }

    companion object {

        fun create(parent: ViewGroup, onPrefixSelected: (AppointmentPrefixViewModel) -> Unit) =
            PrefixViewHolder(
                AppointmentV2CreateDropdownItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onPrefixSelected
            )
    }
}
