/*
 * Injects the subscription home activity's fields; DaggerSubscriptionHomeComponent exposes this
 * call.
 */
package net.norvemex.mescomptes.demat.subscription.home

interface HomeActivityInjector {

    fun injectHomeActivity(activity: DematSubscriptionHomeActivity)
}
