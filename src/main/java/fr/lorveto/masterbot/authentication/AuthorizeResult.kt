/*
 * Outcome of an authorize lookup: a redirect URL or nothing.
 */
package fr.lorveto.masterbot.authentication

sealed class AuthorizeResult {

  data class Success(val url: String) : AuthorizeResult()
  object Empty : AuthorizeResult()
}
