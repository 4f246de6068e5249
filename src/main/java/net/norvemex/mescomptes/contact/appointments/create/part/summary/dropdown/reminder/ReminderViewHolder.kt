/*
 * Wraps one inflated dropdown row for a reminder type. create inflates it, and bindReminder fills
 * in the label and a click listener that reports the label together with the index it was bound
 * at.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.summary.dropdown.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.AppointmentV2CreateDropdownItemBinding

class ReminderViewHolder(
    private val binding: AppointmentV2CreateDropdownItemBinding,
    private val onReminderTypeSelected: (String, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindReminder(reminder: String, position: Int) {
        binding.dropdownTitle.text = reminder
        // The index is captured when the row is bound, not read at click time. Because the
        // listener is reset on every bind, a row rebound from position 0 to position 2 reports 2.
        binding.root.setOnClickListener { onReminderTypeSelected(reminder, position) }
    }

    companion object {
        fun create(parent: ViewGroup, onReminderTypeSelected: (String, Int) -> Unit) =
            ReminderViewHolder(
                AppointmentV2CreateDropdownItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), onReminderTypeSelected
            )
    }
}
