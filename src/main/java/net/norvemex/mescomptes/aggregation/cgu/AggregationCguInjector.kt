/*
 * Lets an AggregationCguActivity instance receive its dependencies through a single call.
 */
package net.norvemex.mescomptes.aggregation.cgu

interface AggregationCguInjector {
    fun inject(activity: AggregationCguActivity)
}
