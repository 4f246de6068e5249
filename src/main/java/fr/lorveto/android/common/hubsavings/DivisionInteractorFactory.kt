/*
 * Builds a DivisionAccountsInteractor around the given AccountsInteractor, making a new instance
 * on every call.
 */
package fr.lorveto.android.common.hubsavings

import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.interactors.hubsavings.division.DivisionAccountsInteractor

class DivisionInteractorFactory {

    fun createDivisionInteractor(accountListDetailInteractor: AccountsInteractor) = DivisionAccountsInteractor(accountListDetailInteractor)

}
