/*
 * Holds an attachment's raw bytes together with its optional content type.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.inbox.received

data class AttachmentResponse(
    val headerContentType: String?,
    val attachmentByte: ByteArray
) {
    /**
     * Compares the bytes by content, not by array identity, which the generated data-class
     * equality would use.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AttachmentResponse

        if (headerContentType != other.headerContentType) return false
        if (!attachmentByte.contentEquals(other.attachmentByte)) return false

        return true
    }

    /**
     * Mixes the content type's hash (0 when null) with the array's content hash, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = headerContentType?.hashCode() ?: 0
        result = 31 * result + attachmentByte.contentHashCode()
        return result
    }
}
