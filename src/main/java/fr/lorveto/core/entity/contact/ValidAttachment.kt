package fr.lorveto.core.entity.contact

/**
 * A valid attachment.
 *
 * @property id the id of the attachment
 * @property size the size of the attachment
 * @property name the name of the attachment
 * @property format the format of the attachment
 */
data class ValidAttachment(
    val id: String,
    val size: Float,
    val name: String,
    val format: String
)
