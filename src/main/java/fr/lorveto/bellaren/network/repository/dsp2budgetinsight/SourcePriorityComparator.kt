/*
 * Orders aggregation sources by ascending priority, as used when sorting a bank's sources.
 */
package fr.lorveto.bellaren.network.repository.dsp2budgetinsight

import fr.lorveto.aggregation.entity.AggregationSource

class SourcePriorityComparator : Comparator<AggregationSource> {
    override fun compare(o1: AggregationSource, o2: AggregationSource): Int =
        compareValues(o1.priority, o2.priority)
}
