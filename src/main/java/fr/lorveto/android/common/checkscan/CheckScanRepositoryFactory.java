/*
 * Static helper returning a TimestampProvider from CheckScanModule.submitDepositRepository, fed by
 * the SubmitDepositDataSource that CheckRecognitionFactory returns. ScanSummaryInteractorFactory
 * consumes the result, and a null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.TimestampProvider;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.checkrecognition.SubmitDepositDataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class CheckScanRepositoryFactory {

  public static TimestampProvider provideCheckScanRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, TessiEventLogger tessiEventLogger,
      SubmitDepositDataSource submitDepositDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.submitDepositRepository(dataSourceFactory, tessiEventLogger,
        submitDepositDataSource));
  }
}
