/*
 * Error categories parsed from a response body; WafError carries the body's id and eq.
 */
package fr.lorveto.shared.android.network.globalerror

sealed class ErrorType {
    object TokenExpired : ErrorType()

    data class WafError(val id: String, val eq: String) : ErrorType()

    object Unknown : ErrorType()
}
