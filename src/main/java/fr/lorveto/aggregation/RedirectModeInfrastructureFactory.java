/*
 * Supplies the redirect mode view from the RedirectRepositoryFactory module's getRedirectModeView.
 * get just calls the static provideRedirectMode, which null-checks the result, so a null view
 * throws NullPointerException on every request, and nothing is cached in between.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.redirectMode.RedirectModeView;

/**
 * [RedirectModeView] Dagger (DI) factory
 *
 */
public final class RedirectModeInfrastructureFactory implements Factory<RedirectModeView> {

  public final RedirectRepositoryFactory module;

  public RedirectModeInfrastructureFactory(RedirectRepositoryFactory module) {
    this.module = module;
  }

  @Override
  public RedirectModeView get() {
    return provideRedirectMode(module);
  }

  public static RedirectModeInfrastructureFactory create(RedirectRepositoryFactory module) {
    return new RedirectModeInfrastructureFactory(module);
  }

  public static RedirectModeView provideRedirectMode(RedirectRepositoryFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getRedirectModeView());
  }

}
