/*
 * Lists the prepared account statements with the decimal count, and stores a chosen account number
 * in the shared OrderMaskInput before asking the presenter for its empty state.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountStatementPresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput

class SelectAccountInteractor(
    private val orderMaskRepository: OrderMaskData,
    private val selectedValueRepository: OrderMaskInput,
    private val presenter: AccountStatementPresenter
) {

    fun loadAccounts() {
        presenter.presentAccounts(
            orderMaskRepository.preparedAccountStatements,
            orderMaskRepository.decimalPlaces
        )
    }

    fun selectAccount(securityAccountNumber: String) {
        // The account number goes into the field named note; nothing checks it against the listed
        // accounts.
        selectedValueRepository.note = securityAccountNumber
        presenter.presentEmptyState()
    }
}
