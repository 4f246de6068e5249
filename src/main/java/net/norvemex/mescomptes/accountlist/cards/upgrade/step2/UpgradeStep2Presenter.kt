/*
 * Runs the confirmation step. load builds the upgrade details through the interactor and passes
 * them through the mapper to the view. submitUpgrade sends the upgrade, and setDisclaimerVisible
 * relays straight to the view.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException

class UpgradeStep2Presenter(private val view: UpgradeStep2View,
                            private val interactor: CardUpgradeInteractor,
                            private val transformer: CardUpgradeConfirmationMapper,
                            private val errorPresenter: ErrorProvider) : UpgradeStep2Actions {


    override fun load() {
        try {
            val cardUpgradeConfirmation = interactor.buildUpgradeDetails()
            view.showConfirmation(transformer.toDisplayModel(cardUpgradeConfirmation))
        } catch (e: BnpNetworkException) {
            view.showLoadError()
        }
    }

    override fun submitUpgrade() {
        try {
            interactor.submitUpgrade()
            view.showUpgradeSuccess()
        } catch (e: BnpNetworkException) {
            // The error provider turns the network exception into the error model the view
            // displays.
            view.showError(errorPresenter.toError(e))
        }
    }

    override fun setDisclaimerVisible(isVisible: Boolean) {
        if (isVisible) {
            view.showDisclaimer()
        } else {
            view.hideDisclaimer()
        }
    }
}
