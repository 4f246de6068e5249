/*
 * Lets an implementer receive the LifeInsurancePaymentActivity instance through one callback.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.payment

interface PaymentActivityListener {
    fun handleActivity(activity: LifeInsurancePaymentActivity)
}
