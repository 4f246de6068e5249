/*
 * Binds one hour's attendance data to a bar and its label. The bar's height and tint come from the
 * view model, and the hour label also sets the label's accessibility description.
 */
package net.norvemex.mescomptes.contact.attendancecrc

import fr.lorveto.android.common.DrawableTints
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcHourViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AttendanceCrcBarBinding

internal class AttendanceHourBar(private val binding: AttendanceCrcBarBinding) {

    fun bind(hourViewModel: AttendanceCrcHourViewModel) {

        binding.barView.also { barView ->
            barView.layoutParams = barView.layoutParams.apply { height = hourViewModel.height }

            barView.setImageDrawable(
                DrawableTints.tintDrawableResource(
                    barView.context,
                    R.drawable.chart_bar,
                    androidx.core.content.ContextCompat.getColor(barView.context, hourViewModel.color)
                )
            )
        }

        binding.hourView.text = hourViewModel.label

        // With a null label no description is set, so a reused view keeps its old one.
        hourViewModel.label?.let { binding.hourView.contentDescription = it + "eures" }
    }

    companion object
}
