/*
 * Represents a pending signatures fetch: success holds the list of PendingSignature items, while
 * failure is one shared instance.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.PendingSignature

sealed class PendingSignaturesResult {
    data class PendingSignaturesSuccess(val pendingSignatures: List<PendingSignature>) : PendingSignaturesResult()

    class PendingSignaturesFailure : PendingSignaturesResult() {
        companion object {
            val instance = PendingSignaturesFailure()
        }
    }
}
