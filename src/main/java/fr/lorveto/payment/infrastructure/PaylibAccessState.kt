/*
 * Sealed set of four singleton states for Paylib access, with Checking as the pending value.
 */
package fr.lorveto.payment.infrastructure

sealed interface PaylibAccessState {
    object Denied : PaylibAccessState
    object Granted : PaylibAccessState
    object Unavailable : PaylibAccessState
    object Checking : PaylibAccessState
}
