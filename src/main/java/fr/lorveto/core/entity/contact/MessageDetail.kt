package fr.lorveto.core.entity.contact

import org.threeten.bp.f

/**
 * Full content of one message; attachments may be empty, never null.
 */
data class MessageDetail(
    val author: NamedRef,
    val theme: NamedRef,
    val subject: String,
    val receptionDate: f,
    val content: String,
    val attachments: List<Attachment>,
    val messageType: MessageType
)
