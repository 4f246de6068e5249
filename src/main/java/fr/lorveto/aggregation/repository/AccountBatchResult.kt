/*
 * Closed set of batch outcomes made of two singletons, Pending and Idle.
 */
package fr.lorveto.aggregation.repository

sealed class AccountBatchResult {
    object Pending : AccountBatchResult()
    object Idle : AccountBatchResult()
}
