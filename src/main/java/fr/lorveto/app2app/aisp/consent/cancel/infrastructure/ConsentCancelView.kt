/*
 * Callbacks through which the presenter reports the cancel outcome to the screen.
 */
package fr.lorveto.app2app.aisp.consent.cancel.infrastructure

interface ConsentCancelView {

    fun showCancelSuccess()
    fun showCancelError()
}
