package fr.lorveto.android.common.account.operation

import android.content.res.Resources
import fr.lorveto.shared.android.ui.view.normalizeNumberString
import java.math.BigDecimal
import java.math.RoundingMode
import net.norvemex.mescomptes.R

/**
 * The operation detail's carbon footprint texts: the footprint (in grams, as the operations carry
 * it) in g, kg or t, and the title and content of the dialog its card opens.
 */
class CarbonFootprintTipsBuilder(private val resources: Resources) {

    fun buildFootprint(grams: Double): String = when {
        grams < 1_000 -> "${format(grams, 0)} ${resources.getString(R.string.carbon_footprint_unit_gram_short)}"
        grams < 1_000_000 -> "${format(grams / 1_000, 1)} ${resources.getString(R.string.carbon_footprint_unit_kilogram_short)}"
        else -> "${format(grams / 1_000_000, 1)} ${resources.getString(R.string.carbon_footprint_unit_tonne_short)}"
    }

    fun buildTitle(): String = resources.getString(R.string.carbon_how_to_estimate)

    fun buildContent(): String = resources.getString(R.string.carbon_how_to_estimate_description)

    private fun format(value: Double, decimals: Int): String =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString().normalizeNumberString()
}
