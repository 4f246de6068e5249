/*
 * A status is either a rejection with its reason, or a timeline where only the creation date is
 * required.
 */
package fr.lorveto.transfer.history.detail.domain

sealed class TransferStatus {

    data class Rejected(val rejectionReason: String) : TransferStatus()

    data class Timeline(
            val creationDate: String,
            val executionDate: String?,
            val estimatedDate: String?,
            val receptionDate: String?
    ) : TransferStatus()
}
