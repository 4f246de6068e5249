/*
 * Orders aggregation sources by ascending priority.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.entity.AggregationSource

class PriorityComparator: Comparator<AggregationSource> {
    override fun compare(o1: AggregationSource, o2: AggregationSource): Int {
        // Equal priorities compare as 0, and sortedWith is stable, so ties keep their input order.
        return compareValues(o1.priority, o2.priority)
    }
}
