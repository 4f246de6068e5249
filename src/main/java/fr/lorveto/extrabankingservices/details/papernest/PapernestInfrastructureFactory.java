/*
 * Reads the papernest view from the shared views object in the static provider, rejecting null
 * with NullPointerException; get always throws UnsupportedOperationException.
 */
package fr.lorveto.extrabankingservices.details.papernest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestView;

public final class PapernestInfrastructureFactory implements Factory<PapernestView> {
  @Override
  public PapernestView get() {
    throw new UnsupportedOperationException();
  }

  public static PapernestView provideInfrastructure(PapernestViews views) {
    return Preconditions.checkNotNullFromProvides(views.getPapernestView());
  }
}
