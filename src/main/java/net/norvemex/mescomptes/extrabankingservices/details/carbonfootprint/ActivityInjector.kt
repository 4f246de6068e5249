/*
 * Declares the Dagger subcomponent that injects the carbon footprint activity, using the module
 * built around its view holder.
 */
package net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint

import dagger.Subcomponent
import fr.lorveto.extrabankingservices.details.carbonfootprint.CarbonFootprintViewHolder

@Subcomponent(modules = [CarbonFootprintViewHolder::class])
interface ActivityInjector {
    fun inject(activity: ExtraBankingServicesCarbonFootprintActivity)
}
