/*
 * Supplies the disclaimers view by reading getPfmView from the same views object that
 * PapernestInfrastructureFactory reads; a null result raises NullPointerException, and get always
 * throws UnsupportedOperationException.
 */
package fr.lorveto.extrabankingservices.details.papernest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.extrabankingservices.details.papernest.infrastructure.DisclaimersView;

public final class PapernestSecondaryInfrastructureFactory implements Factory<DisclaimersView> {
  @Override
  public DisclaimersView get() {
    throw new UnsupportedOperationException();
  }

  public static DisclaimersView provideInfrastructure(PapernestViews views) {
    return Preconditions.checkNotNullFromProvides(views.getPfmView());
  }
}
