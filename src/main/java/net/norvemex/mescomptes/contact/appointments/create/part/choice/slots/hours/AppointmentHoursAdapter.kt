/*
 * Lists the hour strings of one day, binding each to an AppointmentHourViewHolder with the shared
 * isBpf flag and forwarding taps to onSlotHourSelected.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.slots.hours

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class AppointmentHoursAdapter(
    var hours: List<String>,
    private val onSlotHourSelected: (String) -> Unit,
    private val isBpf: Boolean
) : RecyclerView.Adapter<AppointmentHourViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentHourViewHolder =
        AppointmentHourViewHolder.Factory.create(parent, onSlotHourSelected)

    override fun onBindViewHolder(holder: AppointmentHourViewHolder, position: Int) {
        // The position indexes hours directly and stays in range because getItemCount returns
        // hours.size.
        holder.bind(hours[position], isBpf)
    }

    override fun getItemCount(): Int = hours.size
}
