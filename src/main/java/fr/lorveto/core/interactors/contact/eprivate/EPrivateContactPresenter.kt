/*
 * Receives check results and the events produced by loading and registering a contact.
 */
package fr.lorveto.core.interactors.contact.eprivate

interface EPrivateContactPresenter {
    fun showResult(result: ContactResult)
    fun showNotification(event: EPrivateEvent)
}
