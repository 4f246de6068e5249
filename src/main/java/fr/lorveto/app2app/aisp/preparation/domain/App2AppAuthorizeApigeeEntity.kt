/*
 * Nullable TPP name, redirect URI, JWS token and state for authorization.
 */
package fr.lorveto.app2app.aisp.preparation.domain

data class App2AppAuthorizeApigeeEntity(
    val tppName: String?,
    val redirectUri: String?,
    val jwsToken: String?,
    val state: String?
)
