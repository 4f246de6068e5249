/*
 * Closed set of statuses a document can show. The send and empty statuses are singletons with no
 * data, and the other five each carry a nullable last sending date, so an exhaustive `when` must
 * handle every subclass.
 */
package fr.lorveto.edoc.infrastructure.android

import org.threeten.bp.ZonedDateTime

sealed class DocumentStatus {

    object StatusDocumentToSend: DocumentStatus()

    object StatusDocumentToSendLimit: DocumentStatus()

    data class StatusDocumentProcessing(
        val lastSendingDate: ZonedDateTime?
    ): DocumentStatus()

    data class StatusDocumentValidated(
        val lastSendingDate: ZonedDateTime?
    ): DocumentStatus()

    data class StatusDocumentRefused(
        val lastSendingDate: ZonedDateTime?
    ): DocumentStatus()

    data class StatusDocumentIncomplete(
        val lastSendingDate: ZonedDateTime?
    ): DocumentStatus()

    data class StatusDocumentAlreadyOwned(
        val lastSendingDate: ZonedDateTime?
    ): DocumentStatus()

    object StatusDocumentEmpty : DocumentStatus()
}
