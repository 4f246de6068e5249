/*
 * Injects dependencies into an AggregationProfileUpdatePasswordActivity instance.
 */
package net.norvemex.mescomptes.profile.aggregation.updatepassword

interface AggregationUpdatePasswordInjector {
    fun inject(activity: AggregationProfileUpdatePasswordActivity)
}
