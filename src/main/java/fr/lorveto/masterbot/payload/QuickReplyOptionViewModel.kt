/*
 * Holds one quick reply option for display; only its text is non-null.
 */
package fr.lorveto.masterbot.payload

data class QuickReplyOptionViewModel(
    val text: String,
    val selectedText: String?,
    val payload: String?,
    val url: String?
)
