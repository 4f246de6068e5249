/*
 * Used to give attached fragments the subscription SubscriptionNavigator host.
 */
package net.norvemex.mescomptes.personalloan.subscription

interface SubscriptionHostAware {

    fun attachHost(host: SubscriptionNavigator)
}
