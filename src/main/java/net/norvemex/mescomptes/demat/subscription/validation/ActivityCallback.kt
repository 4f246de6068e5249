/*
 * Callback that receives the validation screen once it is ready.
 */
package net.norvemex.mescomptes.demat.subscription.validation

interface ValidationCallback {

    fun onActivityReady(activity: DematSubscriptionValidationActivity)
}
