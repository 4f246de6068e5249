/*
 * Two outcomes of deleting the client, with no data attached to either.
 */
package fr.lorveto.cashback.core.client.repository.delete

sealed interface DeleteClientResult {
    object Failure : DeleteClientResult
    object Success : DeleteClientResult
}
