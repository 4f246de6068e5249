/*
 * Provides the advice DocumentRepository. It calls the module's provideAdviceRepository with the
 * data source factory, cache manager, mapper and error reporter.
 */
package fr.lorveto.android.common.demat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.document.DocumentRepository;
import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DematAdviceRepositoryFactory {
  public static DocumentRepository proxyProvideAdviceRepository(DematRepositoryModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, BnpDocumentMapper transformer,
      ErrorReporter errorReporter) {
    // checkNotNullFromProvides throws if the module returns null. Otherwise the same repository
    // object is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideAdviceRepository(dataSourceFactory, cacheManager, transformer, errorReporter));
  }
}
