package net.norvemex.mescomptes.profile.aggregation

/**
 * Injection entry point for the aggregation profile screen's dependencies.
 */
interface AggregationProfileComponent {
    /**
     * Injects the dependencies of [AggregationProfileActivity].
     * @param activity Activity to inject.
     */
    fun inject(activity: AggregationProfileActivity)
}
