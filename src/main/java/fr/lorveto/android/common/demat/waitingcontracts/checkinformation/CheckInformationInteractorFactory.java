/*
 * Returns the CheckInformationRepository built by
 * CheckInformationModule.createContractSummaryInteractor from the cache manager, data source
 * factory, error reporter, string provider and date converter. The method is static and stateless,
 * so every call goes back to the module, which decides whether the repository is new or shared.
 * The parameter order follows the module call, with the cache manager first.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class CheckInformationInteractorFactory {
  public static CheckInformationRepository provide(
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter,
      StringProvider stringProvider, LocalDateConverter localDateConverter) {
    // Preconditions.checkNotNullFromProvides turns a null result from the module into an error here.
    return Preconditions.checkNotNullFromProvides(CheckInformationModule.createContractSummaryInteractor(cacheManager, dataSourceFactory, errorReporter, stringProvider, localDateConverter));
  }
}
