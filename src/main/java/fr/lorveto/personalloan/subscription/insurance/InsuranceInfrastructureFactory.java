/*
 * Hands out the InsuranceView returned by an InsuranceViewHolder, so a null view fails at
 * provision time with a NullPointerException rather than later in code receiving it.
 */
package fr.lorveto.personalloan.subscription.insurance;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceView;

public final class InsuranceInfrastructureFactory
     {
  /**
   * Returns the holder's getView result, wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static InsuranceView provideInsuranceInfrastructure(InsuranceViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
