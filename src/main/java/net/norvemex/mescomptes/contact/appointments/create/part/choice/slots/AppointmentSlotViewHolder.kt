/*
 * Renders one day of the appointment list: each row shows a date and, when tapped, unfolds a
 * nested list of that day's hours. bind fills the row from a slot view model, resets it to
 * collapsed and gives the nested list a fresh hours adapter. Choosing an hour reports the row's
 * date together with the hour string through onSlotSelected. The Factory inflates the row layout
 * without attaching it to the parent, as RecyclerView requires, and passes the shared callback in.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.slots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorSlotViewModel
import net.norvemex.mescomptes.contact.appointments.create.part.choice.slots.hours.AppointmentHoursAdapter
import net.norvemex.mescomptes.databinding.AppointmentCreateChoiceSlotsItemBinding
import org.threeten.bp.LocalDate

internal class AppointmentSlotViewHolder(
    private val binding: AppointmentCreateChoiceSlotsItemBinding,
    private val onSlotSelected: (LocalDate, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Held per view holder, not per slot, and reset on every bind so a recycled row starts
     * collapsed.
     */
    private var expansionState: ExpansionState = ExpansionState.COLLAPSED

    fun bind(viewModel: AppointmentAdvisorSlotViewModel, isBpf: Boolean) {
        binding.appointmentCreateChoiceSlotDate.text = viewModel.formattedDate
        expansionState = ExpansionState.COLLAPSED
        binding.appointmentCreateChoiceSlotsRecyclerView.visibility = View.GONE
        binding.appointmentCreateChoiceSlotArrow.rotation = 0.0f
        // A new hours adapter is made on each bind, and its callback captures this bind's
        // viewModel, so a recycled row reports the date it currently shows: picking "10:30" on a
        // row bound to day D yields (D, "10:30").
        binding.appointmentCreateChoiceSlotsRecyclerView.adapter = AppointmentHoursAdapter(
            hours = viewModel.hours,
            isBpf = isBpf,
            onSlotHourSelected = { hour -> onSlotSelected(viewModel.date, hour) }
        )
        // The whole row is the tap target, and the listener is set again on every bind, replacing
        // the previous one.
        binding.root.setOnClickListener { onToggleClicked(it) }
    }

    // Shows or hides the hours of this day and turns the arrow accordingly
    private fun onToggleClicked(v: View) {
        if(expansionState === ExpansionState.EXPANDED) {
            binding.appointmentCreateChoiceSlotsRecyclerView.visibility = View.GONE
            binding.appointmentCreateChoiceSlotArrow.rotation = 0.0f
            expansionState = ExpansionState.COLLAPSED
        } else {
            binding.appointmentCreateChoiceSlotArrow.rotation = 180.0f
            binding.appointmentCreateChoiceSlotsRecyclerView.visibility = View.VISIBLE
            expansionState = ExpansionState.EXPANDED
        }
    }

    enum class ExpansionState { EXPANDED, COLLAPSED }

    companion object Factory {
        fun create(parent: ViewGroup, onSlotSelected: (LocalDate, String) -> Unit): AppointmentSlotViewHolder {

            val binding = AppointmentCreateChoiceSlotsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return AppointmentSlotViewHolder(
                binding = binding,
                onSlotSelected = onSlotSelected
            )
        }
    }
}
