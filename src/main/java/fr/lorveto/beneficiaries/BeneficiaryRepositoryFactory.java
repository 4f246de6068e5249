/*
 * Builds the BeneficiaryRepository by passing seven collaborators to
 * BeneficiaryModule.createRepository in the order they are received. These include the beneficiary
 * list DataSource, the session store, the cache manager and the error reporter. The only added
 * behaviour is the non-null check on the result.
 */
package fr.lorveto.beneficiaries;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository;

public final class BeneficiaryRepositoryFactory {
  public static BeneficiaryRepository provideRepository(BeneficiaryModule instance,
      DataSourceFactory dataSourceFactory,
      DataSource<kotlin.Unit, BeneficiaryListResponse> beneficiaryDataSource,
      fr.lorveto.shared.session.SessionStore sessionStore, CacheManager cacheManager,
      fr.lorveto.transfer.shared.common.FlagChecker flagChecker,
      fr.lorveto.transfer.shared.common.BeneficiaryMapper mapper,
      ErrorReporter errorReporter) {
    BeneficiaryRepository result = instance.createRepository(dataSourceFactory, beneficiaryDataSource, sessionStore, cacheManager, flagChecker, mapper, errorReporter);
    // A null repository from the module raises NullPointerException here rather than at its first
    // use.
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
