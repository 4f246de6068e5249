/*
 * Supplies new, argument-free upgrade configuration and confirmation objects on each call.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade

import fr.lorveto.core.interactors.card.upgrade.UpgradeConfiguration
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfirmation

class UpgradeInteractorsModule {
    fun provideUpgradeInteractor(): UpgradeConfiguration = UpgradeConfiguration()

    fun provideUpgradeEligibilityInteractor(): UpgradeConfirmation = UpgradeConfirmation()
}
