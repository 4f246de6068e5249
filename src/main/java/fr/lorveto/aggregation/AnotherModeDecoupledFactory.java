/*
 * Exposes the decoupled view through the DecoupledCredentialsFactory module: get and the static
 * provideDecoupled both end in getDecoupledView, so this class builds nothing and takes no other
 * dependency. Whatever getDecoupledView returns at call time is injected, and a null result throws
 * NullPointerException.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledView;

/**
 * [DecoupledView] Dagger (DI) factory
 *
 */
public final class AnotherModeDecoupledFactory implements Factory<DecoupledView> {

  public final DecoupledCredentialsFactory module;

  public AnotherModeDecoupledFactory(DecoupledCredentialsFactory module) {
    this.module = module;
  }

  @Override
  public DecoupledView get() {
    return provideDecoupled(module);
  }

  public static AnotherModeDecoupledFactory create(DecoupledCredentialsFactory module) {
    return new AnotherModeDecoupledFactory(module);
  }

  public static DecoupledView provideDecoupled(DecoupledCredentialsFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getDecoupledView());
  }

}
