/*
 * Tracks whether an operations load is running, separately from the content shown.
 */
package fr.lorveto.rop.operations

sealed interface RopLoadState {
    object Loading : RopLoadState
    object Idle : RopLoadState
}
