package fr.lorveto.android.common.lifeinsurance.specifications

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceCancellationValue
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSpecification
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import java.math.BigDecimal

/**
 * Format a [LifeInsuranceSpecification] into a nice [String].
 */
class LifeInsuranceSpecificationFormatter(
        val lifeInsuranceSpecificationKeyMapper: SynthesisLabels,
        val currencyFormatter: CurrencyFormatter,
        val dateFormatter: DateFormatter,
        val resources: Resources
) {

    /**
     * Format a [LifeInsuranceSpecification] into a nice [String].
     *
     * Supported types are :
     * - null : "-"
     * - String : as-is
     * - BigDecimal : as currency
     * - date : as small (short) date
     * - Boolean : as capitalized yes/no
     * - LifeInsuranceCancellationValue : label and formatted date, or a default text when there is no date
     */
    fun formatSpecification(lifeInsuranceSpecification: LifeInsuranceSpecification?): String {
        // A null specification and a specification with a null value both end in the "-" branch.
        val value = lifeInsuranceSpecification?.value
        // Branches are tested in order; each value type maps to exactly one formatting rule.
        return when (value) {
            null -> "-"
            is String -> value
            is BigDecimal -> currencyFormatter.formatCurrency(value)
            is org.threeten.bp.LocalDate -> dateFormatter.formatSmallDate(value)
            is Boolean -> if (value) resources.getString(StringResources.common_yes_capitalized)
                            else resources.getString(StringResources.common_no_capitalized)
            is LifeInsuranceCancellationValue -> {
                // Copied into a local so the smart cast to non-null holds for the formatting call
                // below.
                val cancellationDate = value.cancellationDate
                // With no cancellation date, a fixed text is shown and the label is not used.
                if (cancellationDate == null) resources.getString(StringResources.cancellation_without_date)
                else resources.getString(StringResources.cancellation_with_date, value.label, dateFormatter.formatSmallDate(cancellationDate))
            }
            else -> throw IllegalArgumentException("bad type of value ${value.javaClass.name}")
        }
    }
}
