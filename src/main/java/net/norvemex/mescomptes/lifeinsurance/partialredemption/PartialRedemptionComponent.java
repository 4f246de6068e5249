/*
 * Declares the single injection entry point for the partial redemption fragment.
 */
package net.norvemex.mescomptes.lifeinsurance.partialredemption;

public interface PartialRedemptionComponent {
    void inject(LifeInsurancePartialRedemptionFragment fragment);
}
