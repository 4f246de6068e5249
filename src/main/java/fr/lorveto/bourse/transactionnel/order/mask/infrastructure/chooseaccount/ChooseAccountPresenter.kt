/*
 * Passes account loading and account selection straight to the interactor with no logic of its
 * own. The chosen account is named by its security account number.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount

import fr.lorveto.bourse.transactionnel.order.mask.interactor.SelectAccountInteractor

class ChooseAccountPresenter(
    private val interactor: SelectAccountInteractor
) {

    fun loadAccounts() {
        interactor.loadAccounts()
    }

    fun selectAccount(securityAccountNumber: String) {
        interactor.selectAccount(securityAccountNumber)
    }

}
