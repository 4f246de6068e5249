/*
 * Declares the injector that takes a CardUpgradeOffersComparisonActivity through a single inject
 * call.
 */
package net.norvemex.mescomptes.cardupgrade

import net.norvemex.mescomptes.cardupgrade.offerscomparison.CardUpgradeOffersComparisonActivity

interface CardUpgradeOffersComparisonInjector {
    fun inject(activity: CardUpgradeOffersComparisonActivity)
}
