/*
 * Creates the TransferRequestAccountRepository via createTransferRequestRepository on the same
 * AccountModule that supplies the view and charge-bearer data source, using data source factory,
 * registered flag, base URL, header generator, cache manager and error reporter.
 */
package fr.lorveto.pisp.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.account.repository.account.TransferRequestAccountRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AccountRepositoryFactory {
  public static TransferRequestAccountRepository provideAccountRepository(AccountModule instance,
      DataSourceFactory dataSourceFactory, boolean registered, String baseUrl,
      MediaHeaderGenerator mediaHeaderGenerator, CacheManager cacheManager,
      ErrorReporter errorReporter) {
    // Arguments are forwarded in the order received, with registered before baseUrl; a null
    // repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createTransferRequestRepository(dataSourceFactory, registered, baseUrl, mediaHeaderGenerator, cacheManager, errorReporter));
  }
}
