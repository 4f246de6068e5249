/*
 * Lists prefix view models as dropdown rows that show each title. A tap hands the whole
 * AppointmentPrefixViewModel to onPrefixSelected, not just its text.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.summary.dropdown.prefix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel.AppointmentPrefixViewModel

class PrefixAdapter(
    private var prefixes: List<AppointmentPrefixViewModel>,
    private val onPrefixSelected: (AppointmentPrefixViewModel) -> Unit
) :
    RecyclerView.Adapter<PrefixViewHolder>() {

    override fun onBindViewHolder(holder: PrefixViewHolder, position: Int) {
        // Each row is bound from the entry at its position and keeps that view model for its click
        // callback.
        holder.bindPrefix(prefixes[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PrefixViewHolder.create(parent, onPrefixSelected)

    override fun getItemCount() =
        prefixes.size

}
