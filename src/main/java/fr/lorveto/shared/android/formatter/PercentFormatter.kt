/*
 * Formats percentages with a French-locale percent format that keeps zero to two fraction digits.
 * Values on a 0–100 scale go through formatScaledPercent, which divides by 100 first.
 * formatRawPercent and formatNullablePercent expect fractions already.
 */
package fr.lorveto.shared.android.formatter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class PercentFormatter {

    private val percentFormat: NumberFormat = NumberFormat.getPercentInstance(Locale.FRANCE)

    init {
        percentFormat.minimumFractionDigits = 0
        percentFormat.maximumFractionDigits = 2
    }

    private fun addSignPrefix(originalValue: BigDecimal, formattedValue: String): String =
        if (originalValue > BigDecimal.ZERO) "+ $formattedValue" else formattedValue

    fun formatPercentValue(percentValue: Double): String =
        formatScaledPercent(BigDecimal.valueOf(percentValue))

    fun formatScaledPercent(percentValue: BigDecimal): String {
        val adjustedPercentValue = if (BigDecimal.ZERO != percentValue) {
            // Four decimals leave two after the percent format multiplies by 100: 12.345 becomes
            // 0.1235 with HALF_UP, shown as 12,35 with the percent sign.
            percentValue.divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP)
        } else {
            percentValue
        }
        return formatRawPercent(adjustedPercentValue)
    }

    fun formatNullablePercent(percentValue: Double?): String =
        percentValue?.let { percentFormat.format(it).normalizeSpaces() } ?: ""

    fun formatRawPercent(percentValue: BigDecimal): String =
        percentFormat.format(percentValue)

    /**
     * Only values above zero get the "+ " prefix; zero and negatives keep their format unchanged.
     */
    fun formatSignedPercent(value: BigDecimal) = addSignPrefix(value, formatScaledPercent(value))

    // Replaces narrow no-break spaces with regular no-break spaces
    private fun String.normalizeSpaces(): String = replace("\u202f", "\u00a0")

    companion object
}
