/*
 * Decides whether to show a card upgrade offer. When the CARD_UPGRADE flag is on, it asks the
 * eligibility checker for a result and forwards only an eligible one to the presenter, so
 * ineligible, unavailable and flag-off cases show nothing.
 */
package net.norvemex.mescomptes.card.upgrade

import fr.lorveto.core.interactors.card.upgrade.UpgradeEligibilityChecker
import fr.lorveto.core.interactors.card.upgrade.UpgradeResult
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class CardUpgradeController(
    private val presenter: CardUpgradePresenter,
    private val interactor: UpgradeEligibilityChecker,
    private val featureFlipper: FeatureFlipper
) {

    fun loadCardUpgrade() {
        if (featureFlipper.isEnabled(FeatureFlag.CARD_UPGRADE)) {
            when (val result: UpgradeResult = interactor.checkEligibility()) {
                is UpgradeResult.Ineligible -> Unit
                is UpgradeResult.Unavailable -> Unit
                is UpgradeResult.Eligible -> {
                    // A missing mail or phone is reported before the offer, and it does not stop
                    // the offer from being shown.
                    result.infoMissing?.also { presenter.showInfoMissingError(it) }
                    presenter.showCardUpgrade(result.cardUpgrade)
                }
            }.exhaustive
        }
    }
}
