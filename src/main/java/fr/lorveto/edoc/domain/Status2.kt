/*
 * Pairs an attachment status with a raw status string; toString prints both.
 */
package fr.lorveto.edoc.domain

data class Status2(
    val attachmentStatus: AttachmentStatus,
    val realStatus: String,
    ) {
    override fun toString(): String = "Status(attachmentStatus=$attachmentStatus, realStatus=$realStatus)"
}
