/*
 * Selectable chatbot reply that pairs display text with a payload string.
 */
package fr.lorveto.common.repository

data class QuickReplyDetail(
    val text: String,
    val payload: String
) {
    override fun toString(): String = "AtosQuickRepliedDetail(text=$text, payload=$payload)"
}
