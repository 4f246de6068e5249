/*
 * Contract that receives the link URIs MessageNavigationHandler forwards, so they can be acted on.
 */
package fr.lorveto.account.message.interactor

interface MessageInteractor {
    fun openLink(uri: String)
}
