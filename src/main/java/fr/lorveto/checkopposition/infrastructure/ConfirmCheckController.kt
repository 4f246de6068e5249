/*
 * Forwards account actions to CheckAccountInteractor, either looking up one account by id or
 * reloading all accounts.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.interactor.CheckAccountInteractor

class ConfirmCheckController(private val interactor: CheckAccountInteractor){

    fun selectAccount(accountId: String) {
        interactor.findAccountById(accountId)
    }

    fun reload() = interactor.loadAccounts()
}
