package fr.lorveto.core.entity.contact

/**
 * Configuration to add an attachment when creating a new message.
 *
 * @property uriInString the URI in string
 * @property fileName the file name
 */
data class AddAttachmentConfiguration(
    val uriInString: String,
    val fileName: String
)
