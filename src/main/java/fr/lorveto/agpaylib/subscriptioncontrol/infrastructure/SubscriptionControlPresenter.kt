/*
 * Turns the interactor's routing outcomes into view calls. Every method maps one-to-one onto a
 * SubscriptionControlView display method, and no state is kept between calls.
 */
package fr.lorveto.agpaylib.subscriptioncontrol.infrastructure

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException

class SubscriptionControlPresenter(
    private val view: SubscriptionControlView,
    private val errorPresenter: ErrorPresenter
) {
    fun presentForm() = view.displayForm()

    fun presentUnavailable() = view.displayUnavailable()

    /**
     * This is the only method that builds data. It creates a fresh FeatureDisabledException and
     * has ErrorPresenter convert it into the display model that showError expects.
     */
    fun presentFeatureDisabledError() {
        view.showError(errorPresenter.toDisplayModel(FeatureDisabledException()))
    }

    fun presentProcessing() = view.displayProcessing()

    fun presentDeviceNotSupported() = view.displayDeviceNotSupported()

    fun presentSuccess() = view.displaySuccess()

    fun presentBlocked() = view.displayBlocked()

    fun presentRetry() = view.displayRetry()

    fun presentCancelled() = view.displayCancelled()

    fun presentRegistered() = view.displayRegistered()

    fun presentAutoReception() = view.displayAutoReception()

    fun presentManualReception() = view.displayManualReception()
}
