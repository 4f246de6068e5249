/*
 * Outcome of a conversation lookup: a redirect URL or nothing.
 */
package fr.lorveto.masterbot.authentication

sealed class ConversationResult {

  data class Success(val url: String) : ConversationResult()
  object Empty : ConversationResult()
}
