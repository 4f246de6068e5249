/*
 * Provides a ContactStoreRepository built by the module's createSendMessageRepository from the
 * data source factory, cache manager and error reporter.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactStoreRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ContactSettingsRepositoryFactory {
  public static ContactStoreRepository provideSettingsRepository(ContactRepositoryFactory module,
      DataSourceFactory dataSource, CacheManager cache, ErrorReporter exceptionHandler) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createSendMessageRepository(dataSource, cache, exceptionHandler));
  }
}
