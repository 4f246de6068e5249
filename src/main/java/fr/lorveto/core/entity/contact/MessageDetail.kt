/*
 * Holds the full content of one message, with the author and theme given as id and label
 * references.
 */
package fr.lorveto.core.entity.contact

import org.threeten.bp.LocalDate

data class MessageDetail(
    val author: NamedRef,
    val theme: NamedRef,
    val subject: String,
    val receptionDate: LocalDate,
    val content: String,
    val attachments: List<Attachment>,
    val messageType: MessageType
)
