/*
 * Feeds a RecyclerView with agency rows: each holder gets the shared onClick callback and is bound
 * to the agency at its position, so a tap hands that agency to the caller.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.dropdown.agency

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AgencyViewModel

/**
 * Reassigning agencies does not notify the RecyclerView here, so the caller must trigger a notify
 * call afterwards.
 */
class AgencyAdapter(
    var agencies: List<AgencyViewModel>,
    val onClick: (AgencyViewModel) -> Unit
) : RecyclerView.Adapter<AgencyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
        return AgencyViewHolder.create(parent, onClick)
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) = holder.bind(agencies[position])

    override fun getItemCount(): Int = agencies.size
}
