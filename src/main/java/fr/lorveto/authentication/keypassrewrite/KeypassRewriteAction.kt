/*
 * Defines a closed set of values, so a `when` over KeypassRewriteAction can be checked for
 * exhaustiveness. Three variants carry data and compare by value through hand-written equals and
 * hashCode. The other three are stateless singleton objects, which compare by identity.
 */
package fr.lorveto.authentication.keypassrewrite

sealed interface KeypassRewriteAction {
    /**
     * Two instances are equal only when contextId, token and signature all match.
     */
    class AcceptTransaction(val contextId: String, val token: String, val signature: String) :
        KeypassRewriteAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AcceptTransaction) return false
            if (contextId != other.contextId) return false
            if (token != other.token) return false
            if (signature != other.signature) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds the field hashes with multiplier 31, so objects that equals treats as equal
            // also hash equally; field hashes 1, 2, 3 give (1*31+2)*31+3 = 1026.
            var result = contextId.hashCode()
            result = 31 * result + token.hashCode()
            result = 31 * result + signature.hashCode()
            return result
        }

        override fun toString(): String {
            return "AcceptTransaction(contextId=$contextId, token=$token, signature=$signature)"
        }
    }

    class DisplayGrid(
        val displayModel: KeypassRewriteDisplayModel
    ) : KeypassRewriteAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayGrid) return false
            // Equality is delegated to the display model's own equals, so two grids match exactly
            // when their models do.
            if (displayModel != other.displayModel) return false
            return true
        }

        override fun hashCode(): Int {
            return displayModel.hashCode()
        }

        override fun toString(): String {
            return "DisplayGrid(displayModel=$displayModel)"
        }
    }

    class ErrorWithMessage(
        val message: String
    ) : KeypassRewriteAction {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorWithMessage) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "ErrorWithMessage(message=$message)"
        }
    }

    /**
     * Objects have one instance each, so `==` and `is` checks behave the same for them.
     */
    object Idle : KeypassRewriteAction
    object LoadingGrid : KeypassRewriteAction
    object VerifyingPin : KeypassRewriteAction
}
