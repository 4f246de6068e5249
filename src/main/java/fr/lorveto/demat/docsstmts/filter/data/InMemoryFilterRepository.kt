/*
 * Holds the chosen universe and account-number filters in memory, both starting empty.
 */
package fr.lorveto.demat.docsstmts.filter.data

class InMemoryFilterRepository {
    var universFilters = listOf<String>()
    var accountNumbers = listOf<String>()
}
