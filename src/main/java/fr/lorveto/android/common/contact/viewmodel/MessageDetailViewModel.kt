/*
 * Holds one opened message as display strings, its attachment list and a canAnswer flag.
 */
package fr.lorveto.android.common.contact.viewmodel

data class MessageDetailViewModel(
    val author: String,
    val subject: String,
    val receptionDate: String,
    val contentMessage: String,
    val id: String,
    val attachments: List<MessageDetailAttachmentViewModel>,
    val canAnswer: Boolean
)
