/*
 * Outcome of error handling; Unknown errors always give NotHandled.
 */
package fr.lorveto.shared.android.network.globalerror

enum class GlobalErrorAction {
    SuccessWithRetry,
    NotHandled
}
