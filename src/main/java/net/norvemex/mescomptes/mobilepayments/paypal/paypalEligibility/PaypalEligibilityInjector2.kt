package net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility

/**
 * Contract for injecting dependencies into a PaypalEligibilityCheckActivity through a single
 * inject method.
 */
interface PaypalEligibilityInjector2 {
    fun inject(activity: PaypalEligibilityCheckActivity)
}
