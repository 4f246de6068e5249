/*
 * Describes one message attachment as display strings, identified by id.
 */
package fr.lorveto.android.common.contact.viewmodel

data class MessageDetailAttachmentViewModel(
    val name: String,
    val weight: String,
    val id: String,
    val format: String
)
