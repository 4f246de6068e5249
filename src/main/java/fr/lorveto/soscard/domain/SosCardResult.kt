/*
 * A closed set of result states, each a singleton when it carries no data or a data class carrying
 * a ProfileType segment or date and address strings. Nested sealed classes group related variants,
 * so callers can match either the whole group or each case.
 */
package fr.lorveto.soscard.domain

import fr.lorveto.shared.entity.user.ProfileType

/**
 * Being sealed lets a `when` over this type be exhaustive without an else branch, so adding a
 * subclass forces every such `when` to handle it.
 */
sealed class SosCardResult {
    /**
     * Data-free states are objects, so each exists once and can be compared by identity.
     */
    object Idle : SosCardResult()
    object None : SosCardResult()
    object Ready : SosCardResult()
    object Unknown : SosCardResult()

    /**
     * As a data class, equality and hashCode depend only on userSegment, so two results with the
     * same segment are equal.
     */
    data class SoldeInsuffisant(
        val userSegment: ProfileType
    ) : SosCardResult() {
        override fun toString(): String {
            return "SoldeInsuffisant(userSegment=$userSegment)"
        }
    }

    data class IncidentCard(
        val userSegment: ProfileType
    ) : SosCardResult() {
        override fun toString(): String {
            return "IncidentCard(userSegment=$userSegment)"
        }
    }

    data class ErreurTechnique(
        val userSegment: ProfileType
    ) : SosCardResult() {
        override fun toString(): String {
            return "ErreurTechnique(userSegment=$userSegment)"
        }
    }

    data class OperationNotPossible(
        val userSegment: ProfileType
    ) : SosCardResult() {
        override fun toString(): String {
            return "OperationNotPossible(userSegment=$userSegment)"
        }
    }

    object Cancelled : SosCardResult()
    object Disabled : SosCardResult()
    object Suspended : SosCardResult()

    /**
     * Matching Completed covers both Done and Pending, while matching the inner objects tells them
     * apart.
     */
    sealed class Completed : SosCardResult() {
        object Done : Completed()
        object Pending : Completed()
    }

    /**
     * Opposition dates are held as raw strings, so nothing here parses them or enforces a format.
     */
    sealed class OppositionResult : SosCardResult() {
        data class WithoutRenewal(
            val dateOpposition: String,
            val userSegment: ProfileType
        ) : OppositionResult() {
            override fun toString(): String {
                return "WithoutRenewal(dateOpposition=$dateOpposition, userSegment=$userSegment)"
            }
        }

        /**
         * This variant carries a sending address instead of a segment.
         */
        data class WithRenewal(
            val dateOpposition: String,
            val sendingAddress: String
        ) : OppositionResult() {
            override fun toString(): String {
                return "WithRenewal(dateOpposition=$dateOpposition, sendingAddress=$sendingAddress)"
            }
        }
    }

    /**
     * These reuse the WithoutRenewal and WithRenewal names from OppositionResult, so code naming
     * both must qualify them, as in CardDelivery.WithRenewal.
     */
    sealed class CardDelivery : SosCardResult() {
        data class WithoutRenewal(
            val userSegment: ProfileType
        ) : CardDelivery() {
            /**
             * The string omits the enclosing CardDelivery, so in logs it differs from
             * OppositionResult.WithoutRenewal only by its fields.
             */
            override fun toString(): String {
                return "WithoutRenewal(userSegment=$userSegment)"
            }
        }

        data class WithRenewal(
            val sendingDate: String,
            val sendingAddress: String
        ) : CardDelivery() {
            override fun toString(): String {
                return "WithRenewal(sendingDate=$sendingDate, sendingAddress=$sendingAddress)"
            }
        }
    }

    /**
     * Each payment-restriction variant holds only the user segment.
     */
    data class OnlinePaymentBlocked(val userSegment: ProfileType) : SosCardResult() {
        override fun toString(): String {
            return "OnlinePaymentBlocked(userSegment=$userSegment)"
        }
    }

    data class OnlinePaymentNotAuthorizedWithThisCard(val userSegment: ProfileType) : SosCardResult() {
        override fun toString(): String {
            return "OnlinePaymentNotAuthorizedWithThisCard(userSegment=$userSegment)"
        }
    }

    data class AbroadPaymentNotAuthorizedWithThisCard(val userSegment: ProfileType) : SosCardResult() {
        override fun toString(): String {
            return "AbroadPaymentNotAuthorizedWithThisCard(userSegment=$userSegment)"
        }
    }

    data class AbroadPaymentBlocked(val userSegment: ProfileType) : SosCardResult() {
        override fun toString(): String {
            return "AbroadPaymentBlocked(userSegment=$userSegment)"
        }
    }
}
