/*
 * Static helper that gets the BeneficiaryCodeActivationInteractor from
 * BeneficiaryActivationModule, handing it the activation repository. A null result from the module
 * makes checkNotNullFromProvides throw instead of returning.
 */
package fr.lorveto.transfer.beneficiary.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.beneficiary.activation.interactor.BeneficiaryCodeActivationInteractor;
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationRepository;

public final class ActivationInteractorFactory {
  public static BeneficiaryCodeActivationInteractor provideActivationInteractor(
      BeneficiaryActivationModule instance, BeneficiaryCodeActivationRepository activationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationInteractor(activationRepository));
  }
}
