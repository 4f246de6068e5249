package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.agencies.interactor.FilterUpdater;

import java.util.concurrent.Executor;

public final class ExecutingAgenciesInteractorFactory {
  /**
   * Wraps the AtmFinder delegate so that filter updates run on the given executor. The result is
   * passed through c.e.
   */
  public static FilterUpdater provide(AtmFinderModule instance,
      Executor executor, AtmFinder delegate) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgenciesInteractor(executor, delegate));
  }
}
