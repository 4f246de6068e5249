/*
 * Declares a single hook that supplies a ProductHubApplinkActivity with its dependencies.
 */
package net.norvemex.mescomptes.producthub.applink

interface ActivityInjector {
    fun inject(activity: ProductHubApplinkActivity)
}
