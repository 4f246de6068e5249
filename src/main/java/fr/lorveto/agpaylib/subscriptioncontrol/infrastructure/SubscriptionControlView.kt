/*
 * Screen contract the presenter drives: one no-argument call for each state the subscription check
 * can show, plus showError, which receives an already converted ErrorDisplayModel.
 */
package fr.lorveto.agpaylib.subscriptioncontrol.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface SubscriptionControlView {
    fun displayForm()
    fun displayUnavailable()
    fun displayProcessing()
    fun displayDeviceNotSupported()
    fun displaySuccess()
    fun displayBlocked()
    fun displayRetry()
    fun displayCancelled()
    fun displayRegistered()
    fun displayAutoReception()
    fun displayManualReception()
    fun showError(error: ErrorDisplayModel)
}
