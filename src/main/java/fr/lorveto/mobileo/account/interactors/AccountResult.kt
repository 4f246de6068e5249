package fr.lorveto.mobileo.account.interactors

import fr.lorveto.mobileo.account.domain.Account

/**
 * Encapsulate an account result internally.
 */
sealed class AccountResult {

    /**
     * Represent a successful operation, and encapsulate the associated result value.
     */
    data class Success(val account: Account) : AccountResult()

    /**
     * Represent the absence of an account to show.
     */
    object Empty : AccountResult()
}
