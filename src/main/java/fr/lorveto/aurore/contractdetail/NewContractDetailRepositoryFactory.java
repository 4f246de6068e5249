/*
 * Creates the ContractDetailRepository by handing seven arguments unchanged to
 * ContractDetailRepositoryFactory.createContractDetailRepository, among them a DateFormatter and
 * the HTTPS flag. It keeps no state, so each call returns whatever that factory returns.
 */
package fr.lorveto.aurore.contractdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aurore.contractdetail.repository.newdetail.ContractDetailRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NewContractDetailRepositoryFactory {
  public static ContractDetailRepository provideInstance(
      ContractDetailRepositoryFactory instance,
      DataSourceFactory dataSourceFactory,
      String baseUrl,
      MediaHeaderGenerator mediaHeaderGenerator,
      CacheManager cacheManager,
      ErrorReporter exceptionReporter,
      boolean httpsOnly,
      DateFormatter dateFormatter
  ) {
    // checkNotNullFromProvides throws when createContractDetailRepository returns null, so a null
    // repository never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.createContractDetailRepository(dataSourceFactory, baseUrl, mediaHeaderGenerator, cacheManager, exceptionReporter, httpsOnly, dateFormatter));
  }
}
