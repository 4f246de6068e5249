/*
 * Provides the connection mode view from the ConsentRepositoryFactory module's
 * getConnectionModeView. The instance get and the static provideConnection are one path, so the
 * module is the only dependency. Nothing is retained, and a null view throws NullPointerException
 * on each get.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView;

/**
 * [ConnectionModeView] Dagger (DI) factory
 *
 */
public final class ConnectionInfrastructureFactory implements Factory<ConnectionModeView> {

  public final ConsentRepositoryFactory module;

  public ConnectionInfrastructureFactory(ConsentRepositoryFactory module) {
    this.module = module;
  }

  @Override
  public ConnectionModeView get() {
    return provideConnection(module);
  }

  public static ConnectionInfrastructureFactory create(ConsentRepositoryFactory module) {
    return new ConnectionInfrastructureFactory(module);
  }

  public static ConnectionModeView provideConnection(ConsentRepositoryFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getConnectionModeView());
  }
}
