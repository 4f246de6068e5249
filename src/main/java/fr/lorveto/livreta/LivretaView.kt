/*
 * Shared error callbacks, either a generic error or message text taken from the service failure.
 */
package fr.lorveto.livreta

interface LivretaView {
    fun showGenericError()
    fun showErrorMessage(serviceMessage: String)
}
