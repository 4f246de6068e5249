/*
 * Receives display models from CreditAccountPresenter: one show method for each account kind, plus
 * hiding the progress indicator.
 */
package fr.lorveto.transfer.configuration.parent

import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel

interface CreditAccountView {
    fun showAccount(account: AccountDisplayModel.InternalAccountDisplayModel.CreditAccountDisplayModel)
    fun showIbanAccount(account: AccountDisplayModel.ExternalAccountDisplayModel)
    fun hideProgress()
}
