/*
 * Static helper returning the DepositSource built by CheckScanModule.getDepositRepository from a
 * data source factory, event logger and date parser. It also takes the get-deposit data source of
 * DepositDataFactory and the image cache of GetDepositFactory, and CheckScanInteractorFactory
 * consumes the result.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.DepositSource;
import fr.lorveto.bellaren.repository.tessi.TessiDateParser;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache;
import fr.lorveto.bellaren.repository.tessi.getDeposit.TessiGetDepositDataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class TessiRepositoryFactory {

  public static DepositSource provideTessiRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, TessiEventLogger eventLogger,
      TessiDateParser tessiDateParser, TessiGetDepositDataSource getDepositDataSource,
      CheckImageCache getDepositCache) {
    // Arguments keep the module's order, and a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getDepositRepository(dataSourceFactory, eventLogger, tessiDateParser,
        getDepositDataSource, getDepositCache));
  }
}
