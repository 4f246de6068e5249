/*
 * Feeds a list of day slots into a RecyclerView, one AppointmentSlotViewHolder per day, giving
 * each the same hour-selection callback and the isBpf flag.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.slots

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorSlotViewModel
import org.threeten.bp.LocalDate

internal class AppointmentSlotsAdapter(
    var slots: List<AppointmentAdvisorSlotViewModel>,
    private val onSlotSelected: (LocalDate, String) -> Unit,
    private val isBpf: Boolean
) : RecyclerView.Adapter<AppointmentSlotViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentSlotViewHolder =
        AppointmentSlotViewHolder.Factory.create(parent, onSlotSelected)

    override fun onBindViewHolder(holder: AppointmentSlotViewHolder, position: Int) {
        // The position indexes slots directly and stays in range because getItemCount returns
        // slots.size.
        holder.bind(slots[position], isBpf)
    }

    override fun getItemCount(): Int = slots.size
}
