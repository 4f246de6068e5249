/*
 * Data class bundling the identifiers and the attachment list that transmitDocument sends.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.edoc.domain.Attachment

data class TransmitDocumentRequest(
    val idCollect: String,
    val idType: String,
    val iKpiPhysical: String,
    val attachmentList: List<Attachment>
)
