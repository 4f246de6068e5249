/*
 * Outcome of loadInit: ids from the response, or Failed on a network error.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

sealed interface InitResult {

    data class Success(val scaId: String, val transactionID: String) : InitResult

    object Failed : InitResult
}
