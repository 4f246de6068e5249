/*
 * Static helper returning the ProgressListener that CheckScanModule.cancelDepositRepository builds
 * from a data source factory and event logger. CheckScanInteractorFactory takes it as its last
 * argument, and a null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.ProgressListener;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class DepositRepositoryFactory {

  public static ProgressListener provideDepositRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, TessiEventLogger tessiEventLogger) {
    return Preconditions.checkNotNullFromProvides(instance.cancelDepositRepository(dataSourceFactory, tessiEventLogger));
  }
}
