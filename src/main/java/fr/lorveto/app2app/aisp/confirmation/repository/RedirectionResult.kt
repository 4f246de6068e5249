/*
 * Outcome of fetching the redirect: the URL to open, or a failure.
 */
package fr.lorveto.app2app.aisp.confirmation.repository

sealed class RedirectionResult {
    data class Success(val url: String): RedirectionResult()
    object Failure: RedirectionResult()
}
