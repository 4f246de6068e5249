/*
 * Result of session validation: either the singleton Valid or a Failure wrapping the caught
 * throwable. Two Failures are equal when their throwables are equal according to the throwable's
 * own equals.
 */
package fr.lorveto.demat.shared.interactor

sealed class ValidationResult {
    object Valid : ValidationResult()
    class Failure(val throwable: Throwable) : ValidationResult() {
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
