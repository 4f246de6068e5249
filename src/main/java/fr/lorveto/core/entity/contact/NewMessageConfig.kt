package fr.lorveto.core.entity.contact

/**
 * The configuration to create a new message.
 *
 * @property recipient the list of recipients
 * @property theme the list of themes of a message
 * @property maxCharCount the max char count
 * @property isPossibleToAddAttachment true if it's possible to add attachment
 * @property maxFileCount the max number of files
 * @property maxFileWeight the max file weight
 */
data class NewMessageConfig(
    val recipient: List<NamedRef>,
    val theme: List<NamedRef>,
    val maxCharCount: Int,
    val isPossibleToAddAttachment: Boolean,
    val maxFileCount: Int,
    val maxFileWeight: Int
)
