/*
 * Supplies the SMS-authentication repository by forwarding the date converter, data source
 * factory, cache manager and error reporter unchanged to the module's createRepository.
 */
package fr.lorveto.transfer.smsauthentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository;

public final class SmsRepositoryFactory {
  public static TransferSmsAuthenticationRepository create(TransferSmsAuthenticationModule module, LocalDateConverter localDateConverter, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    // A null return from the module becomes a NullPointerException here, so injection fails at
    // once instead of handing consumers a null repository.
    return Preconditions.checkNotNullFromProvides(module.createRepository(localDateConverter, dataSourceFactory, cacheManager, errorReporter));
  }
}
