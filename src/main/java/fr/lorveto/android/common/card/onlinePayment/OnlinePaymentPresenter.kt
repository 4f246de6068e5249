/*
 * Passes online-payment requests on to CardOnlinePaymentInteractor, adding a device code taken
 * from DeviceInfoManager. This class keeps no state, and results do not come back through it.
 */
package fr.lorveto.android.common.card.onlinePayment

import fr.lorveto.core.interactors.card.CardOnlinePaymentInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager

class OnlinePaymentPresenter(private val interactor: CardOnlinePaymentInteractor,
                             private val deviceManager: DeviceInfoManager) : OnlinePaymentContract {

    override fun enableOnlinePayment(cardNumber: String) {
       // The status load always passes the fixed value "01" before the device code. Activation
       // updates do not pass it.
       interactor.loadOnlinePaymentStatus(cardNumber, "01", deviceCode)
    }

    override fun setOnlinePayment(cardNumber: String, activation: Boolean) {
        interactor.updateOnlinePaymentActivation(cardNumber, deviceCode, activation)
    }

    /**
     * Computed on each read: "66" when DeviceInfoManager reports a phone, and "72" for any other
     * device.
     */
    private val deviceCode: String
        get() = if (deviceManager.isPhone) {
            "66"
        } else {
            "72"
        }

    companion object
}
