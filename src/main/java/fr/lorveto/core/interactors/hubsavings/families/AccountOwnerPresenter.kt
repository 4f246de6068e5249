/*
 * Receives the account-owner selection state to display.
 */
package fr.lorveto.core.interactors.hubsavings.families

interface AccountOwnerPresenter {
    fun showOwnerSelection(ownerState: AccountOwnerSelector.AccountOwnerState)
}
