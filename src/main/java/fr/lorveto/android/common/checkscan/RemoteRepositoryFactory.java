/*
 * Static helper returning the DepositListSource that CheckScanModule.getDepositsRepository builds
 * from a data source factory and event logger. CheckScanInteractorFactory consumes it, and null
 * throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.DepositListSource;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class RemoteRepositoryFactory {

  public static DepositListSource provideRemoteRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, TessiEventLogger tessiEventLogger) {
    return Preconditions.checkNotNullFromProvides(instance.getDepositsRepository(dataSourceFactory, tessiEventLogger));
  }
}
