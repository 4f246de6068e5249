/*
 * Builds the NearbyAgenciesActions from an executor and the AtmFinder delegate through the
 * module's provideNearbyAgenciesInteractor, throwing NullPointerException if it returns null.
 */
package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActions;

import java.util.concurrent.Executor;

public final class ExecutingNearbyAgencyServiceFactory {
  public static NearbyAgenciesActions provide(AtmFinderModule instance,
      Executor executor, AtmFinder delegate) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNearbyAgenciesInteractor(executor, delegate));
  }
}
