/*
 * Receives each new aggregation state so the toggle can be redrawn.
 */
package fr.lorveto.core.interactors.hubsavings.families

interface AggregationStateListener {
    fun onStateChanged(state: AggregationInteractor.AggregationState)
}
