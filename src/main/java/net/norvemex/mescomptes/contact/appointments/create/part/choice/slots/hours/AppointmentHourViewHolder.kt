/*
 * Displays one selectable hour as a label whose colours depend on isBpf, and reports the hour
 * string when tapped. The Factory inflates the item layout without attaching it to its parent and
 * hands the callback to the holder.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice.slots.hours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AppointmentSlotHourItemBinding

internal class AppointmentHourViewHolder(
    private val binding: AppointmentSlotHourItemBinding,
    private val onSlotHourSelected: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(hour: String, isBpf: Boolean) {
        binding.label.apply {
            // Each branch sets both the text colour and the background, so a recycled label never
            // keeps the other branch's styling.
            if(isBpf) {
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.textColorBpf))
                setBackgroundResource(R.drawable.bg_rounded_corners_aqua_bpf_5dp)
            } else {
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.pineGreen))
                setBackgroundResource(R.drawable.bg_rounded_corners_aqua_green_5dp)
            }
            text = hour
            // The listener captures this bind's hour, so a recycled label reports the hour it now
            // shows.
            setOnClickListener { onSlotHourSelected(hour) }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, onSlotHourSelected: (String) -> Unit): AppointmentHourViewHolder {
            val binding = AppointmentSlotHourItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return AppointmentHourViewHolder(
                binding = binding,
                onSlotHourSelected = onSlotHourSelected
            )
        }
    }
}
