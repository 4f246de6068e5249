/*
 * Supplies the ContractSummaryRepository for the summary screen through
 * WaitingContractsModule.createWaitingContractRepository, passing it the cache, data source,
 * error, string and date collaborators.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class SummaryInteractorFactory {
  /**
   * Each call holds no state and defers to the module with the arguments in the order received. A
   * null result throws in Preconditions.checkNotNullFromProvides, so the module must never return
   * null.
   */
  public static ContractSummaryRepository provideSummaryInteractor(CacheManager cacheManager,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider contextProvider,
      LocalDateConverter fromJsonConverter) {
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.createWaitingContractRepository(cacheManager, dataSourceFactory, errorReporter,
            contextProvider, fromJsonConverter));
  }
}
