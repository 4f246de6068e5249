/*
 * Declares the two factory methods that turn a presenter or a view holder into the injector for
 * the subscription screen or the init screen.
 */
package net.norvemex.mescomptes.optiontravel

import fr.lorveto.option_travel.init.OptionTravelViewHolder
import fr.lorveto.option_travel.subscription.OptionTravelSubscriptionPresenter
import net.norvemex.mescomptes.optiontravel.init.OptionTravelInitInjector
import net.norvemex.mescomptes.optiontravel.subscription.OptionTravelSubscriptionInjector

/**
 * Creates the option travel injectors from their modules.
 */
interface OptionTravelComponent2 {

    fun createSubscriptionComponent(module: OptionTravelSubscriptionPresenter)
            : OptionTravelSubscriptionInjector

    /**
     * OptionTravelInitActivity gets this interface from the scope manager and calls this method
     * with a view holder wrapping itself.
     */
    fun createInitComponent(module: OptionTravelViewHolder)
            : OptionTravelInitInjector
}
