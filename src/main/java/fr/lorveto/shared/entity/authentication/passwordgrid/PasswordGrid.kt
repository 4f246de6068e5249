/*
 * Holds a login code grid as value data: identifier, template, raw grid bytes and an optional list
 * of strings; equality and hashing compare the bytes by content.
 */
package fr.lorveto.shared.entity.authentication.passwordgrid

/**
 * Code grid to log in
 */
data class PasswordGrid(
    val identifier: String,
    val associatedXmlTemplate: String,
    val gridByteArray: ByteArray,
    val gridSoundEncoded64ArrayList: List<String>?
) {

    /**
     * Overridden because the generated equals would compare gridByteArray by reference rather than
     * by its bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PasswordGrid

        if (identifier != other.identifier) return false
        if (associatedXmlTemplate != other.associatedXmlTemplate) return false
        if (!gridByteArray.contentEquals(other.gridByteArray)) return false
        if (gridSoundEncoded64ArrayList != other.gridSoundEncoded64ArrayList) return false

        return true
    }

    /**
     * Mirrors equals with the 31 multiplier, using contentHashCode so equal byte contents hash
     * alike; a null list adds 0.
     */
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + associatedXmlTemplate.hashCode()
        result = 31 * result + gridByteArray.contentHashCode()
        result = 31 * result + (gridSoundEncoded64ArrayList?.hashCode() ?: 0)
        return result
    }
}
