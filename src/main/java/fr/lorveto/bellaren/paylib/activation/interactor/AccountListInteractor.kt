/*
 * Reads the accounts, user and selected index from the shared EligibilityState and returns them as
 * PaylibPersonalInformations. selectAccount writes the chosen position into that state's code
 * field, which SupportAccountInteractor later uses as the list index.
 */
package fr.lorveto.bellaren.paylib.activation.interactor

import fr.lorveto.bellaren.paylib.activation.domain.PaylibPersonalInformations
import fr.lorveto.bellaren.paylib.activation.repository.EligibilityState

/**
 * Interactor for list accounts elements
 */
class AccountListInteractor(
    private val inMemoryRepository: EligibilityState
) {

    /**
     * Get account info
     *
     * @return PaylibPersonalInformations
     */
    fun getAccountInfo(): PaylibPersonalInformations {
        // A null account list is replaced by an empty one, so the result always holds a list even
        // before any accounts are stored.
        return inMemoryRepository.accounts.orEmpty().let { accountList ->
            PaylibPersonalInformations(
                inMemoryRepository.user,
                accountList,
                inMemoryRepository.code
            )
        }
    }

    /**
     * Select an account
     */
    fun selectAccount(position: Int) {
        // The position is not checked against the list size. An out-of-range index is only caught
        // when SupportAccountInteractor reads the account.
        inMemoryRepository.code = position
    }

}
