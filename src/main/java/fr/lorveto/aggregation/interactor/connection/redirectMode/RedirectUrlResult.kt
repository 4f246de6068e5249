/*
 * Result of startAuthentication: either the built authorization URL, or none when token data could
 * not be resolved.
 */
package fr.lorveto.aggregation.interactor.connection.redirectMode

sealed class RedirectUrlResult {
    data class RedirectUrlSuccess(val url: String) : RedirectUrlResult() {
        override fun toString(): String = "Success(url=$url)"
    }

    object NoRedirectUrl : RedirectUrlResult()
}
