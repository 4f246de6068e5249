/*
 * Session flags; the default session skips aggregated-account balances and counts synchronization
 * as complete.
 */
package fr.lorveto.aggregation.entity

data class AggregationSession(val shouldUseBalanceWithAggregatedAccounts: Boolean = false,
                                                        val isSynchronizationComplete: Boolean = true)
