/*
 * Lists the three outcomes handleRedirect passes to the presenter; only a successful new
 * connection carries data, its connection id.
 */
package fr.lorveto.aggregation.interactor.connection.redirectMode

sealed class RedirectModeResult {
    data class ConnectionSuccess(val idConnection: String) : RedirectModeResult() {
        override fun toString(): String = "Success(idConnection=$idConnection)"
    }

    object MissingConnectionId : RedirectModeResult()

    object ExistingConnection : RedirectModeResult()
}
