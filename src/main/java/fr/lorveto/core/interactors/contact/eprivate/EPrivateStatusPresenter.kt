/*
 * Receives the private banker expert link status from each loadStatus call.
 */
package fr.lorveto.core.interactors.contact.eprivate

interface EPrivateStatusPresenter {
    fun showStatus(status: EPrivateStatus)
}
