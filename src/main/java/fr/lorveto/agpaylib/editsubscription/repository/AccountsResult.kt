/*
 * Outcome of loading accounts. Success carries the account list and equals another Success with an
 * equal list, while Failure is a single object with no details.
 */
package fr.lorveto.agpaylib.editsubscription.repository

import fr.lorveto.agpaylib.editsubscription.domain.Account

sealed class AccountsResult {

    class Success(
        val accounts: List<Account>,
    ) : AccountsResult() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (accounts != other.accounts) return false

            return true
        }

        override fun hashCode(): Int {
            return accounts.hashCode()
        }

        override fun toString(): String {
            return "Success(accounts=$accounts)"
        }

    }

    object Failure : AccountsResult()

}
