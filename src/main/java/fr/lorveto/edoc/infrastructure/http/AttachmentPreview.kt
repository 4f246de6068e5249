/*
 * Holds an attachment's content as a base64 string with its kind, comparing and hashing by both
 * fields, like a data class would.
 */
package fr.lorveto.edoc.infrastructure.http

class AttachmentPreview(
    val base64: String,
    val type: AttachmentType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentPreview) return false

        if (base64 != other.base64) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        var result = base64.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // The whole base64 payload is printed, however large.
        return "AttachmentPreview(base64=$base64, type=$type)"
    }
}
