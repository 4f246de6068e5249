package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeView;

/**
 * [RedirectModeView] Dagger (DI) factory
 *
 */
public final class RedirectModeInfrastructureFactory implements Factory<RedirectModeView> {

  /**
   * Returns the RedirectModeView held by RedirectRepositoryFactory.
   */
  public static RedirectModeView provideRedirectMode(RedirectRepositoryFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getRedirectModeView());
  }

}
