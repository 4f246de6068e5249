/*
 * Declares one injection entry point for DematSubscriptionStep1Activity.
 */
package net.norvemex.mescomptes.demat.subscription.step1

interface Step1Injector {
    fun injectStep1Activity(activity: DematSubscriptionStep1Activity)
}
