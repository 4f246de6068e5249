package fr.lorveto.android.common.account.operation

import android.content.res.Resources
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonDisplayMapper
import net.norvemex.mescomptes.R

/**
 * The operation detail's carbon footprint texts: the footprint (in grams, as the operations carry
 * it) in g, kg or t as the carbon footprint screens show it, and the title and content of the
 * dialog its card opens.
 */
class CarbonFootprintTipsBuilder(private val resources: Resources, private val displayMapper: CarbonDisplayMapper) {

    fun buildFootprint(grams: Double): String = displayMapper.formatShortQuantity(grams)

    fun buildTitle(): String = resources.getString(R.string.carbon_how_to_estimate)

    fun buildContent(): String = resources.getString(R.string.carbon_how_to_estimate_description)
}
