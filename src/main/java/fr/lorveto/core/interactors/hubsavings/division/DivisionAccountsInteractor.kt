/*
 * Reports whether the user holds any savings account, by grouping all accounts by kind code and
 * checking each kind's id against SavingsDataInteractor.SAVINGS_CODES.
 */
package fr.lorveto.core.interactors.hubsavings.division

import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.network.exception.NetworkException

class DivisionAccountsInteractor(private val accountListDetailInteractor: AccountsInteractor) {

    /**
     * Grouping runs on first access and is reused; if it throws, Kotlin's lazy retries on the next
     * access.
     */
    private val accountsByType by lazy {
        this.accountListDetailInteractor.groupAccountsByKindCode(AccountCategory.ALL, null)
    }

    fun hasSavingsAccounts() =
        try {
            this.accountsByType.entries.any { it.key.id in SavingsDataInteractor.SAVINGS_CODES }
        } catch (exception: NetworkException) {
            false
        }
}
