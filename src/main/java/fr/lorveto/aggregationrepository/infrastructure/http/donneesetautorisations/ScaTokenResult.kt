/*
 * Outcomes of an SCA validation: a granted access token, a server error (status 500), or no token.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

sealed class ScaTokenResult {

    data class ScaTokenSuccess(val token: String) : ScaTokenResult() {
        /**
         * Prints as Success(token=...) instead of using the data class name.
         */
        override fun toString(): String {
            return kotlin.text.buildString {
                append("Success")
                append("(token=")
                append(token)
                append(")")
            }
        }
    }

    object ScaTokenServerError : ScaTokenResult()

    object ScaTokenEmpty : ScaTokenResult()
}
