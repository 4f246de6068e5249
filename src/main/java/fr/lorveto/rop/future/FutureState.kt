/*
 * Screen states: loading, an error with a message, no operations with a description, or items.
 */
package fr.lorveto.rop.future

interface FutureState {
    object Loading : FutureState
    data class Error(val errorMessage: String): FutureState
    data class NoOperations(val description: String): FutureState
    data class Items(val items: List<FutureItem>): FutureState
}
