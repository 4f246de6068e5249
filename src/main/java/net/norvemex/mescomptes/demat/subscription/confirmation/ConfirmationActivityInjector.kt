/*
 * Fills the confirmation activity's injected fields; obtained from createConfirmationComponent.
 */
package net.norvemex.mescomptes.demat.subscription.confirmation

interface ConfirmationInjector {

    fun injectConfirmationActivity(activity: DematSubscriptionConfirmationActivity)
}
