/*
 * Exposes DematRepositoryModule's statement DocumentStatusRepository provider as a static call. It
 * takes the module instance plus the data source factory, cache manager, mapper and error
 * reporter.
 */
package fr.lorveto.android.common.demat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.document.DocumentStatusRepository;
import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DematStatementRepositoryFactory {
  /**
   * The arguments keep the module's order, so the call passes straight through, and no state is
   * held between calls.
   */
  public static DocumentStatusRepository proxyProvideStatementRepository(
      DematRepositoryModule instance, DataSourceFactory dataSourceFactory,
      CacheManager cacheManager, BnpDocumentMapper transformer, ErrorReporter errorReporter) {
    // Forwards to the statement repository provider. The result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideStatementRepository(dataSourceFactory, cacheManager, transformer, errorReporter));
  }
}
