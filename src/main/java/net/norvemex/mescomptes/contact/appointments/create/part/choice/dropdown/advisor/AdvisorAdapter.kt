/*
 * Feeds a RecyclerView with advisor rows: each holder is built with the shared onClick callback
 * and bound to the advisor at its position, so a tap passes that advisor back to the caller.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.dropdown.advisor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorViewModel

/**
 * Nothing here notifies the RecyclerView when advisors is reassigned, so the caller must call a
 * notify method afterwards to keep positions in range.
 */
class AdvisorAdapter(var advisors: List<AppointmentAdvisorViewModel>,
                     val onClick: (AppointmentAdvisorViewModel) -> Unit)
    : RecyclerView.Adapter<AdvisorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvisorViewHolder {
        return AdvisorViewHolder.create(parent, onClick)
    }

    override fun onBindViewHolder(holder: AdvisorViewHolder, position: Int) = holder.bind(advisors[position])

    override fun getItemCount(): Int = advisors.size
}
