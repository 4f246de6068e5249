/*
 * Contract the built component fulfils to fill a support-detail fragment's dependencies.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

public interface FragmentInjector {

    void inject(LifeInsuranceMovementDetailSupportFragment fragment);
}
