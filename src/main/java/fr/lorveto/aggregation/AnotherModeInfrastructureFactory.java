/*
 * Hands Dagger the ConnectionModule's AnotherModeView: both get and provideInfrastructure call
 * getAnotherModeView and return its result unchanged. The module is the only input and nothing is
 * stored between calls, so a null view throws NullPointerException on each request.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModeView;

/**
 * [AnotherModeView] Dagger (DI) factory
 *
 */
public final class AnotherModeInfrastructureFactory implements Factory<AnotherModeView> {

  public final ConnectionModule module;

  public AnotherModeInfrastructureFactory(ConnectionModule module) {
    this.module = module;
  }

  @Override
  public AnotherModeView get() {
    return provideInfrastructure(module);
  }

  public static AnotherModeInfrastructureFactory create(ConnectionModule module) {
    return new AnotherModeInfrastructureFactory(module);
  }

  public static AnotherModeView provideInfrastructure(ConnectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.getAnotherModeView());
  }
}
