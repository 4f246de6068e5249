/*
 * Three outcomes of an authorization call: a decoded token with its redirect target, a bare
 * redirect URL, or no redirect.
 */
package fr.lorveto.app2app.aisp.preparation.repository.datasources

sealed class AuthorizeResult {
    data class Success(val redirectUrl: String, val tppName: String?, val jwsToken: String?, val state: String?) : AuthorizeResult()
    data class Redirect(val redirectUrl: String) : AuthorizeResult()
    object NoRedirect : AuthorizeResult()
}
