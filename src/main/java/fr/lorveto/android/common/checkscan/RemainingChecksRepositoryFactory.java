/*
 * Static helper returning the ReceiptCounter that CheckScanModule.remainingChecksRepository builds
 * from a data source factory, event logger and the RemainingChecksDataSource of
 * RemainingChecksFactory. ScanSummaryInteractorFactory consumes it, and null throws
 * NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.ReceiptCounter;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.getRemainingChecks.RemainingChecksDataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class RemainingChecksRepositoryFactory {

  public static ReceiptCounter provideRemainingChecksRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, TessiEventLogger tessiEventLogger,
      RemainingChecksDataSource remainingChecksDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.remainingChecksRepository(dataSourceFactory, tessiEventLogger,
        remainingChecksDataSource));
  }
}
