/*
 * Feeds a caller-owned mutable list of appointment view models into a RecyclerView. It creates
 * rows through AppointmentViewHolder's factory and forwards the same three callbacks to every
 * holder.
 */
package net.norvemex.mescomptes.contact.appointments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentViewModel

class AppointmentsAdapter(private val appointmentsList: MutableList<AppointmentViewModel>,
                          private val onAddAppointmentToMyAgenda: (AppointmentViewModel) -> Unit,
                          private val onAppointmentCancelled: (AppointmentViewModel, Int) -> Unit,
                          private val onAppointmentClicked: (AppointmentViewModel) -> Unit) : RecyclerView.Adapter<AppointmentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentViewHolder =
            AppointmentViewHolder.FACTORY.create(parent, onAddAppointmentToMyAgenda, onAppointmentCancelled, onAppointmentClicked)

    /**
     * Notifies RecyclerView of the removal at index, then drops the item from the list that
     * getItemCount reads, so the count shrinks by one. An index outside the list makes the list's
     * removeAt throw IndexOutOfBoundsException.
     */
    fun removeAt(index: Int) {
        notifyItemRemoved(index)
        appointmentsList.removeAt(index)
    }

    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        holder.bind(appointmentsList[position], position)
    }

    override fun getItemCount(): Int = appointmentsList.size
}
