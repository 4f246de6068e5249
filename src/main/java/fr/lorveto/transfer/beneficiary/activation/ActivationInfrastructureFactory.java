/*
 * Static helper that asks the module's provideActivationView to turn the activation decorator
 * ValueHolder into a BeneficiaryCodeActivationView. It throws if that call returns null.
 */
package fr.lorveto.transfer.beneficiary.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationView;

public final class ActivationInfrastructureFactory {
  public static BeneficiaryCodeActivationView provideActivationInfrastructure(
      BeneficiaryActivationModule instance,
      com.elnovex.executordecorator.ValueHolder<BeneficiaryCodeActivationView> activationDecorator) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivationView(activationDecorator));
  }
}
