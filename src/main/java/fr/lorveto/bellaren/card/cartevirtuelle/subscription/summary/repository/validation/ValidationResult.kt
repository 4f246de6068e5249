/*
 * Outcome of a subscription validation. Success carries the reply fields, and Failure is a single
 * shared object. Success is a plain class whose hand-written equals, hashCode and toString all
 * cover its three fields.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation

sealed class ValidationResult {
    class Success(
        val idJourney: String?,
        val status: String?,
        val idGcc: String
    ) :
        ValidationResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            if (idJourney != other.idJourney) return false
            if (status != other.status) return false
            if (this.idGcc != other.idGcc) return false

            return true
        }

        override fun hashCode(): Int {
            // A null idJourney gives 0 here, because hashCode on a nullable value in Kotlin
            // returns 0 for null, the same as the explicit fallback used for status.
            var result = idJourney.hashCode()
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + idGcc.hashCode()
            return result
        }

        override fun toString(): String {
            // The printed name is ValidationSuccess, not the class name Success.
            return "ValidationSuccess(idJourney=$idJourney, status=$status, idGcc=$idGcc)"
        }

    }

    object Failure : ValidationResult()
}
