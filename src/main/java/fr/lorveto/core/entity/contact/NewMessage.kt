/*
 * Draft of an outgoing message whose fields may still be unset.
 */
package fr.lorveto.core.entity.contact

data class NewMessage(
    val recipient: NamedRef?,
    val theme: NamedRef?,
    val subject: String?,
    val body: String?,
    val attachments: List<Attachment>
) {
    /**
     * An empty subject or body counts as missing, just like null. Attachments are never checked.
     */
    val isComplete: Boolean
        get() = recipient != null && theme != null
                && !subject.isNullOrEmpty() && !body.isNullOrEmpty()
}
