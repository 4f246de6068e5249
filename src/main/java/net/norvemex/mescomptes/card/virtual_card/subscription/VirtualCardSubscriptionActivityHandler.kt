/*
 * Contract for objects that process a VirtualCardSubscriptionActivity.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

interface VirtualCardSubscriptionActivityHandler {
    fun handle(activity: VirtualCardSubscriptionActivity)
}
