/*
 * Holds the result of loading user accounts as one of two cases: Success with the list of users'
 * accounts, or Failure with the caught throwable. Each case compares and hashes by its single
 * field, so two results are equal when their lists or their throwables are equal.
 */
package fr.lorveto.demat.shared.interactor

import fr.lorveto.demat.initialization.domain.UserAccounts

sealed class LoadUserAccountsResult {

    class Success(val userAccounts: List<UserAccounts>) : LoadUserAccountsResult() {
        /**
         * Uses the list's own equals, so both the order and the contents of userAccounts must
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (userAccounts != other.userAccounts) return false

            return true
        }

        override fun hashCode(): Int {
            return userAccounts.hashCode()
        }

        override fun toString(): String {
            return "Success(userAccounts=$userAccounts)"
        }
    }

    class Failure(val throwable: Throwable) : LoadUserAccountsResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "Failure(throwable=$throwable)"
        }
    }
}
