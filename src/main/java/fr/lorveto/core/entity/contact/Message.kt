package fr.lorveto.core.entity.contact

import org.threeten.bp.LocalDate

/**
 * One entry of a message list; receptionDate uses the threeten type LocalDate.
 */
data class Message(
    val id: String,
    val messageType: MessageType,
    val sender: String,
    val subject: String,
    val receptionDate: LocalDate,
    val isReadByMe: Boolean,
    val isReadByAdvisor: Boolean,
        val hasAttachment: Boolean
)
