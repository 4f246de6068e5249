package fr.lorveto.personalloan.subscription.withdrawal.repository

import fr.lorveto.personalloan.subscription.withdrawal.domain.PersonalLoanAccountEntity

/**
 * Sealed class that wraps the result of loading personal loan accounts from the repository.
 */
sealed class PersonalLoanAccountsResponse {

    /**
     * A successful result, containing a list with at least one personal loan account.
     */
    data class Success(val accounts: List<PersonalLoanAccountEntity>) : PersonalLoanAccountsResponse()

    /**
     * An empty result, returned when no account is available or when loading the accounts fails.
     */
    object Empty : PersonalLoanAccountsResponse()
}
