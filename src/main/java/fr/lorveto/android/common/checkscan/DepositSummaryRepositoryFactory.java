/*
 * Static helper returning the AddressProvider built by CheckScanModule.photoSummaryRepository from
 * a data source factory, event logger and the GetDepositDataSource of DepositFactory.
 * ScanSummaryInteractorFactory consumes it, and null throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.AddressProvider;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.getDeposit.GetDepositDataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class DepositSummaryRepositoryFactory {

  public static AddressProvider provideDepositSummaryRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, TessiEventLogger tessiEventLogger,
      GetDepositDataSource getDepositDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.photoSummaryRepository(dataSourceFactory, tessiEventLogger, getDepositDataSource));
  }
}
