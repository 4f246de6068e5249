/*
 * Describes a document type and its attachments; only piecesRequired and additionalInformation can
 * be null.
 */
package fr.lorveto.edoc.domain

data class AggregateDocumentType(

        val id: String,
        val label: String,
        val attachments: List<Attachment>,
        val piecesRequired: List<String>?,
        val isDigitalAllowed: Boolean,
        val additionalInformation: String?

)
