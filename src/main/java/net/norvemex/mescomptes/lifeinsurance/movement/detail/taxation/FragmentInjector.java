package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

/** Injects the dependencies of a {@link LifeInsuranceMovementDetailTaxationFragment}. */
public interface FragmentInjector {
    void inject(LifeInsuranceMovementDetailTaxationFragment fragment);
}
