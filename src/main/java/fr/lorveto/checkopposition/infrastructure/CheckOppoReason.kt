/*
 * Closed set of opposition reasons: a lost check or a stolen check.
 */
package fr.lorveto.checkopposition.infrastructure

sealed class CheckOppoReason {
    object LostReason : CheckOppoReason()
    object StolenReason : CheckOppoReason()
}
