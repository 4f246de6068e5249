/*
 * Calls the module to create a RegularPaymentInteractor from a repository.
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.lifeinsurance.RegularPaymentInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceRegularPaymentRepository;

public final class RegularPaymentInteractorFactory {

  public static RegularPaymentInteractor proxyProvideRegularPaymentInteractor(
      RegularPaymentsModule instance, LifeInsuranceRegularPaymentRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.createRegularPaymentInteractor(repository));
  }
}
