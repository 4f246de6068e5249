/*
 * Screen callbacks a presenter drives for loading, timeout, bad credential and error states.
 */
package fr.lorveto.app2app.aisp.validation.infrastructure

interface ValidationView {
    fun showInvalidCredential()
    fun showTimeout()
    fun showCancelError()
    fun showLoading()
}
