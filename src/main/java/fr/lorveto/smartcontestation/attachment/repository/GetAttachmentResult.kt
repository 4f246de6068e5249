/*
 * Lookup outcome. Success.mimeType holds only the subtype, such as "pdf", not the full type.
 */
package fr.lorveto.smartcontestation.attachment.repository

sealed class GetAttachmentResult {
    data class Success(val fileName: String, val mimeType: String) : GetAttachmentResult()
    object GetAttachmentFailure : GetAttachmentResult()
}
