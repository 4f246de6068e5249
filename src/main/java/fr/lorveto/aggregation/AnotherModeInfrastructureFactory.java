package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModeView;

/**
 * [AnotherModeView] Dagger (DI) factory
 *
 */
public final class AnotherModeInfrastructureFactory implements Factory<AnotherModeView> {

  /**
   * Returns the AnotherModeView held by ConnectionModule.
   */
  public static AnotherModeView provideInfrastructure(ConnectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.getAnotherModeView());
  }
}
