/*
 * Single entry point through which MovementComponent fills in a LifeInsuranceMovementFragment.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

public interface MovementInjector {

    void inject(LifeInsuranceMovementFragment fragment);

}
