/*
 * Declares the single injection method the generated component implements to fill a
 * LifeInsuranceSynthesisFragment.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

public interface LifeInsuranceSynthesisComponent {

    void inject(LifeInsuranceSynthesisFragment synthesisFragment);
}
