/*
 * Turns interactor outcomes into view calls. Network exceptions become display models through the
 * ErrorProvider, and a proximity payment state becomes a switch position. View2 is the contract
 * the screen implements.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BnpNetworkException

class MobilePaymentPresenter(
    private val view: View2,
    private val errorPresenter: ErrorProvider
) {

    fun showError(exception: BnpNetworkException) {
        view.showError(errorPresenter.toError(exception))
    }

    fun showProximityPaymentState(
        isProximityPaymentActivated: Boolean,
        canTrackAnalytics: Boolean = false
    ) {
        // Inverted: an activated value of true gives isSwitchOff false.
        view.showProximityPaymentSwitch(!isProximityPaymentActivated, canTrackAnalytics)
    }

    interface View2 {

        fun showProximityPaymentSwitch(isSwitchOff: Boolean, canTrackAnalytics: Boolean)

        fun showError(error: ErrorDisplayModel)

    }

}
