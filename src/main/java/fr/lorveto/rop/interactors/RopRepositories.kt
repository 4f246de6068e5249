/*
 * Groups four ROP repositories into one holder: a clocked cache, a filter, a query repository and
 * a sorter. Its constructor properties are read-only, and the class adds no behaviour of its own.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.rop.repository.ClockedCache
import fr.lorveto.rop.repository.RopFilter
import fr.lorveto.rop.repository.RopQueryRepository
import fr.lorveto.rop.repository.RopSorter

class RopRepositories(
        val dateRangeRepository: ClockedCache,
        val instantPositionCheckRepository: RopFilter,
        val internalPastOperationsRepository: RopQueryRepository,
        val instantPositionOperationsRepository: RopSorter
)
