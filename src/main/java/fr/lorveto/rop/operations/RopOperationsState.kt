/*
 * Describes what the operations list shows: items, a load-more or no-more message, an error text,
 * or Loading before the first result arrives.
 */
package fr.lorveto.rop.operations

sealed interface RopOperationsState {
    data class Items(
        val items: List<RopListItem>
    ) : RopOperationsState

    data class LoadMore(
        val body: String
    ) : RopOperationsState

    data class NoMoreOperations(
        val body: String
    ) : RopOperationsState

    data class Error(
        val errorMessage: String
    ) : RopOperationsState

    object Loading : RopOperationsState
}
