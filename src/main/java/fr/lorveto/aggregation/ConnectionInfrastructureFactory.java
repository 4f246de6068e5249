package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView;

/**
 * [ConnectionModeView] Dagger (DI) factory
 *
 */
public final class ConnectionInfrastructureFactory implements Factory<ConnectionModeView> {

  /**
   * Returns the ConnectionModeView held by ConsentRepositoryFactory.
   */
  public static ConnectionModeView provideConnection(ConsentRepositoryFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getConnectionModeView());
  }
}
