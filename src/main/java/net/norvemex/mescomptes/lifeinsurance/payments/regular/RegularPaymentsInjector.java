/*
 * Contract the generated component implements to inject a RegularPaymentsFragment.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

public interface RegularPaymentsInjector {

    void inject(RegularPaymentsFragment fragment);
}
