/*
 * Declares the hook that injects dependencies into an AggregationConnectionActivity.
 */
package net.norvemex.mescomptes.aggregation.connection

interface ConnectionMembersInjector {
    fun injectMembers(activity: AggregationConnectionActivity)
}
