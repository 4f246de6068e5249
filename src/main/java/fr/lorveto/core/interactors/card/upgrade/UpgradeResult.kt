/*
 * Outcome of an eligibility check; Eligible carries the priced upgrade and any missing contact
 * data.
 */
package fr.lorveto.core.interactors.card.upgrade

import fr.lorveto.core.entity.card.upgrade.CardUpgrade

sealed class UpgradeResult {
    data class Eligible(val cardUpgrade: CardUpgrade, val infoMissing: InfoMissing?) : UpgradeResult()
    object Unavailable : UpgradeResult()
    object Ineligible : UpgradeResult()
}
