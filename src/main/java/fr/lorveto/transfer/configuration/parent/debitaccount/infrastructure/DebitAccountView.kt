/*
 * Receives the finished debit account display model from DebitAccountPresenter; implementers only
 * have to render it.
 */
package fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure

import fr.lorveto.transfer.configuration.parent.infrastructure.AccountDisplayModel.InternalAccountDisplayModel.DebitAccountDisplayModel

interface DebitAccountView {
    fun showDebitAccount(displayModel: DebitAccountDisplayModel)
}
