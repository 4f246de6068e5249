/*
 * Lets an AggregationChooseBankActivity receive its injected presenter and view holder through one
 * call.
 */
package net.norvemex.mescomptes.aggregation.chooseBank

interface AggregationChooseBankInjector {
    fun inject(activity: AggregationChooseBankActivity)
}
