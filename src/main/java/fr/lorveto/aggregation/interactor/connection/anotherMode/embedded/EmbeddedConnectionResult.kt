/*
 * Embedded submission outcomes: Success echoes the sent SMS, and Retry means decoupling is still
 * required after a successful fetch.
 */
package fr.lorveto.aggregation.interactor.connection.anotherMode.embedded

sealed class EmbeddedConnectionResult {
    object Failure : EmbeddedConnectionResult()
    data class Success(val idConnection: Int, val sms: String) : EmbeddedConnectionResult()
    data class SuccessEmbeddedMode(val idConnection: Int) : EmbeddedConnectionResult()
    object Retry : EmbeddedConnectionResult()
}
