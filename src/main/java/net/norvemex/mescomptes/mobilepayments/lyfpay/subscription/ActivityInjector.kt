/*
 * Lets a factory fill in the subscription activity's injected fields.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.subscription

interface ActivityInjector {
    fun inject(activity: LyfPaySubscriptionActivity)
}
