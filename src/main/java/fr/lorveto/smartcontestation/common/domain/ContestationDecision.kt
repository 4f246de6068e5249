/*
 * Models the outcome of a contestation check as a closed set: no decision, a pending one, or one
 * to confirm. The last two carry a reason. Pending and ShouldConfirm base equality, hashing and
 * text on that reason alone, so two instances with equal reasons are interchangeable, for example
 * as map keys.
 */
package fr.lorveto.smartcontestation.common.domain

import fr.lorveto.smartcontestation.common.domain.SmartContestationReason as Reason

sealed interface ContestationDecision {

    object None : ContestationDecision

    class Pending(val reason: Reason) : ContestationDecision {
        /**
         * Equal only to another Pending with an equal reason. A ShouldConfirm with the same reason
         * is never equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pending) return false

            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            return reason.hashCode()
        }

        override fun toString(): String {
            return "Pending(reason=$reason)"
        }
    }

    class ShouldConfirm(val reason: Reason) : ContestationDecision {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShouldConfirm) return false

            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            return reason.hashCode()
        }

        override fun toString(): String {
            return "ShouldConfirm(reason=$reason)"
        }
    }

}
