/*
 * Single static setter that stores an EligibilityInteractorProxy in a
 * PaypalEligibilityCheckActivity's controller field, overwriting any previous value without
 * checking it.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility;

import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityInteractorProxy;

public final class PaypalEligibilityInjector {

    public static void injectEligibilityInfra(PaypalEligibilityCheckActivity paypalEligibilityCheckActivity, EligibilityInteractorProxy eligibilityInteractorProxy) {
        paypalEligibilityCheckActivity.controller = eligibilityInteractorProxy;
    }
}
