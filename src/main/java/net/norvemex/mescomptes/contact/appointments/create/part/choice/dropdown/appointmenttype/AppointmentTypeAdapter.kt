/*
 * Feeds a RecyclerView with appointment type rows: holders share the onClick callback, each
 * position binds the matching type, and a tap passes that type back to the caller.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.dropdown.appointmenttype

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentTypeViewModel

/**
 * types may be swapped for a new list, but nothing here notifies the RecyclerView, so the caller
 * must do so or binding may index past the end.
 */
class AppointmentTypeAdapter(var types: List<AppointmentTypeViewModel>,
                             val onClick: (AppointmentTypeViewModel) -> Unit)
    : RecyclerView.Adapter<AppointmentTypeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentTypeViewHolder {
        return AppointmentTypeViewHolder.create(parent, onClick)
    }

    override fun onBindViewHolder(holder: AppointmentTypeViewHolder, position: Int) = holder.bind(types[position])

    override fun getItemCount(): Int = types.size
}
