/*
 * Provides the DocumentListRepository. It hands a cookie store, a data source factory, a cache
 * manager, a mapper and an error reporter to provideDocumentListRepository.
 */
package fr.lorveto.android.common.demat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.document.DocumentListRepository;
import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import java.net.CookieStore;

public final class DematDocumentListRepositoryFactory {
  public static DocumentListRepository proxyProvideDocumentListRepository(
      DematRepositoryModule instance, CookieStore cookieStore,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      BnpDocumentMapper transformer, ErrorReporter errorReporter) {
    // The cookie store comes first in both this signature and the module's. The result passes
    // through checkNotNullFromProvides, which throws on null.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentListRepository(cookieStore, dataSourceFactory, cacheManager, transformer, errorReporter));
  }
}
