/*
 * Single-operation contract for resetting the opposed-debit cache.
 */
package fr.lorveto.core.repository.oppodebit

interface OppoDebitCacheRepository {
    fun resetCache()
}
