/*
 * Binds one appointment row. The factory inflates ContactAppointmentBinding, and bind copies the
 * view model's location, advisor and means, and start-time text, including its accessibility
 * description, into the views. bind also wires three click handlers. Each handler is a lambda
 * supplied by the caller, so the holder does no agenda, cancellation or navigation work itself.
 */
package net.norvemex.mescomptes.contact.appointments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentViewModel
import net.norvemex.mescomptes.databinding.ContactAppointmentBinding

class AppointmentViewHolder(private val binding: ContactAppointmentBinding,
                            private val onAddAppointmentToMyAgenda: (AppointmentViewModel) -> Unit,
                            private val onAppointmentCancelled: (AppointmentViewModel, Int) -> Unit,
                            private val onAppointmentClicked: (AppointmentViewModel) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    companion object FACTORY {
        fun create(parent: ViewGroup,
                   onAddAppointmentToMyAgenda: (AppointmentViewModel) -> Unit,
                   onAppointmentCancelled: (AppointmentViewModel, Int) -> Unit,
                   onAppointmentClicked: (AppointmentViewModel) -> Unit): AppointmentViewHolder {

            // attachToRoot is false because RecyclerView attaches item views itself; passing
            // parent still lets the layout params resolve against it.
            val binding = ContactAppointmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppointmentViewHolder(binding, onAddAppointmentToMyAgenda, onAppointmentCancelled, onAppointmentClicked)
        }
    }

    fun bind(viewModel: AppointmentViewModel, position: Int): Unit = with(binding) {
        locationText.text = viewModel.location
        advisorAndMeansText.text = viewModel.advisorAndMeans
        dateAndTimeText.text = viewModel.startTimeFormatted
        dateAndTimeText.contentDescription = viewModel.startTimeFormattedAccessibility
        addToAgendaButton.setOnClickListener { onAddAppointmentToMyAgenda(viewModel) }
        // The cancel callback receives the adapter position captured when this row was last bound,
        // together with its view model.
        cancelButton.setOnClickListener { onAppointmentCancelled(viewModel, position) }
        appointmentCard.setOnClickListener { onAppointmentClicked(viewModel) }
    }
}
