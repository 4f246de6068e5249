/*
 * Declares the entry point that injects dependencies into the subscription activity.
 */
package net.norvemex.mescomptes.optiontravel.subscription

interface OptionTravelSubscriptionInjector {
    fun inject(activity: OptionTravelSubscriptionActivity)
}
