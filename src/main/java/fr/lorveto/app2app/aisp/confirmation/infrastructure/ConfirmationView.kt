/*
 * Lets the presenter open a redirect URL or close the flow.
 */
package fr.lorveto.app2app.aisp.confirmation.infrastructure

interface ConfirmationView {

    fun openRedirect(url: String)

    fun close()
}
