/*
 * Builds a new, empty in-memory filter repository on each call.
 */
package fr.lorveto.demat.docsstmts.filter

import fr.lorveto.demat.docsstmts.filter.data.InMemoryFilterRepository

internal object InMemoryFilterFactory {
    fun createInMemoryFilterRepository() : InMemoryFilterRepository {
        return InMemoryFilterRepository()
    }
}
