/*
 * Returns the ContactUpdateRepository built by
 * CheckInformationModule.createUpdateContractInteractor from the cache manager, data source
 * factory, error reporter and string provider. It takes the same inputs as the summary factory
 * beside it, minus the date converter. Like that factory it keeps no state, so each call reaches
 * the module afresh.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;

public final class CheckInformationSubmitterFactory {
  public static ContactUpdateRepository provide(
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter,
      StringProvider stringProvider) {
    // Preconditions.checkNotNullFromProvides turns a null result from the module into an error here.
    return Preconditions.checkNotNullFromProvides(CheckInformationModule.createUpdateContractInteractor(cacheManager, dataSourceFactory, errorReporter, stringProvider));
  }
}
