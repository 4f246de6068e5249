/*
 * Builds a summary card for a detected problem by copying display model strings into
 * SosCardBinding fields. The binding is inflated attached to this layout, so its views are
 * children of this view. Some fields combine several values, such as amount with currency and date
 * with hours.
 */
package fr.lorveto.soscard.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import fr.lorveto.soscard.StringResources
import fr.lorveto.soscard.databinding.SosCardBinding
import fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel

class ProblemSummaryView(
    context: Context,
    displayModel: DetectedProblemDisplayModel
) : LinearLayout(context) {

    internal val binding: SosCardBinding = SosCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.statusView.text = displayModel.transactionType
        // For example, amount "12,50" and currency "EUR" give "12,50 EUR".
        binding.titleView.text = displayModel.amount + " " + displayModel.currency
        // The escape is the French word "à", so a date and hour read as date, then "à", then
        // hours.
        binding.valueView.text = displayModel.localDate + " \u00e0 " + displayModel.localHours
        binding.labelView.text = displayModel.country
        // The reason is passed as the format argument of the reason_on_one_line string resource.
        binding.dateView.text = resources.getString(StringResources.reason_on_one_line, displayModel.reason)
    }
}
