/*
 * Supplies the CheckInformationRepository by passing the data source factory, string provider,
 * cache manager, error reporter and date converter to
 * WaitingContractsModule.createSummaryInteractor.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class EssentialInteractorFactory {
  /**
   * This argument order, with the data source first, differs from the other repository factories
   * here but matches createSummaryInteractor. A null result throws in
   * Preconditions.checkNotNullFromProvides.
   */
  public static CheckInformationRepository provideEssentialInteractor(
      DataSourceFactory dataSourceFactory, StringProvider contextProvider, CacheManager cacheManager,
      ErrorReporter errorReporter, LocalDateConverter fromJsonConverter) {
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.createSummaryInteractor(dataSourceFactory, contextProvider, cacheManager,
            errorReporter, fromJsonConverter));
  }
}
