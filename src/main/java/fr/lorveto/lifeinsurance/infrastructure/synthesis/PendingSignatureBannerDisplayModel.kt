/*
 * Text fields for the pending-signature banner, and each of them may be null.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

data class PendingSignatureBannerDisplayModel(
    val pendingSignatureAmount: String?,
    val pendingSignatureOperation: String?,
    val operationDate: String?,
)
