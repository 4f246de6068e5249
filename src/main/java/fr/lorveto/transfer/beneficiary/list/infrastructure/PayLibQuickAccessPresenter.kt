/*
 * load sets the enabled state; onQuickAccessRequested reacts to a request.
 */
package fr.lorveto.transfer.beneficiary.list.infrastructure

interface PayLibQuickAccessPresenter {

    fun load()

    fun onQuickAccessRequested()
}
