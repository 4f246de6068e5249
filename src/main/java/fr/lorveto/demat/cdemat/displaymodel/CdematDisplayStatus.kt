/*
 * Four singleton display states; the sealed interface lets a when cover them without an else
 * branch.
 */
package fr.lorveto.demat.cdemat.displaymodel

sealed interface CdematDisplayStatus {
    object CdematEmpty : CdematDisplayStatus
    object CdematFailure : CdematDisplayStatus
    object CdematReady : CdematDisplayStatus
    object CdematLoading : CdematDisplayStatus
}
