/*
 * Supplies the PhoneNumberActivationRepository by passing the data source factory, cache manager,
 * status mapper and error reporter to PhoneActivationModule.createActivationRepository. It takes
 * the same PhoneNumberStatusMapper type that PhoneNumberTransformerFactory provides. A null result
 * throws a NullPointerException.
 */
package fr.lorveto.android.common.phonenumber.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationRepository;

public final class ActivationRepositoryFactory {
  public static PhoneNumberActivationRepository createActivationRepository(
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      PhoneNumberStatusMapper phoneNumberStatusMapper, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(PhoneActivationModule.createActivationRepository(
        dataSourceFactory, cacheManager, phoneNumberStatusMapper, errorReporter));
  }
}
