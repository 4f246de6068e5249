/*
 * Keeps the current AggregationSession in memory. reset assigns a new default session rather than
 * changing the old one, so code still holding the old session sees no change.
 */
package fr.lorveto.aggregationrepository.infrastructure

import fr.lorveto.aggregation.entity.AggregationSession
import fr.lorveto.aggregation.repository.Resettable

/**
 * Class used to store the aggregation state
 */
class AggregationStateRepository: Resettable {
    var state: AggregationSession = AggregationSession()

    override fun reset() {
        state = AggregationSession()
    }
}
