/*
 * Supplies the eligibility view by reading it from the view holder in the static
 * provideInfrastructure; get always throws UnsupportedOperationException, so only the static
 * method yields a value.
 */
package fr.lorveto.enrolboost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.enrolboost.infrastructure.EnrolBoostCheckEligibilityView;

public final class EnrolBoostInfrastructureFactory implements Factory<EnrolBoostCheckEligibilityView> {
  @Override
  public EnrolBoostCheckEligibilityView get() {
    throw new UnsupportedOperationException();
  }

  public static EnrolBoostCheckEligibilityView provideInfrastructure(
      EnrolBoostViewHolder viewHolder) {
    return Preconditions.checkNotNullFromProvides(viewHolder.getView());
  }
}
