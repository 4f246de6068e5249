/*
 * Identifies one attachment within a message, together with its format.
 */
package fr.lorveto.core.entity.contact

data class AttachmentConfiguration(
    val messageId: String,
    val attachmentId: String,
    val format: String
)
