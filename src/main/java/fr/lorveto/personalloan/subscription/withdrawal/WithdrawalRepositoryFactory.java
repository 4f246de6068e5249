/*
 * Creates the PersonalLoanAccountRepository through WithdrawalRepositoryProvider.createRepository
 * from the caller's data source factory, base URL, registered flag, cache manager, error reporter
 * and header generator; no state is kept between calls.
 */
package fr.lorveto.personalloan.subscription.withdrawal;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.withdrawal.repository.PersonalLoanAccountRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class WithdrawalRepositoryFactory
     {
  public static PersonalLoanAccountRepository provideWithdrawalRepository(
      WithdrawalRepositoryProvider instance, DataSourceFactory dataSourceFactory, String baseUrl,
      boolean registered, CacheManager cacheManager, ErrorReporter errorReporter,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // Nothing is cached here, so each call delegates again, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSourceFactory, baseUrl, registered, cacheManager, errorReporter, mediaHeaderGenerator));
  }
}
