/*
 * Shows reminder type labels as dropdown rows. A tap reports both the label and its index in the
 * list, so the caller can map a choice back by position.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.summary.dropdown.reminder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ReminderAdapter(
    private var reminderTypes: List<String>,
    private val onReminderTypeSelected: (String, Int) -> Unit
) :
    RecyclerView.Adapter<ReminderViewHolder>() {

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        // The position is handed over at bind time and captured by the row's listener.
        holder.bindReminder(reminderTypes[position], position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReminderViewHolder.create(parent, onReminderTypeSelected)

    override fun getItemCount() =
        reminderTypes.size
}
