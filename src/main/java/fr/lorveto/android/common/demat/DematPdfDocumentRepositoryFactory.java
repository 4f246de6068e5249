/*
 * Provides the DocumentArchiveRepository for PDFs. It passes a Context, a data source factory, a
 * cookie store, a cache manager and an error reporter to provideDocumentPdfRepository.
 */
package fr.lorveto.android.common.demat;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.document.DocumentArchiveRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import java.net.CookieStore;

public final class DematPdfDocumentRepositoryFactory {
  public static DocumentArchiveRepository proxyProvideDocumentPdfRepository(
      DematRepositoryModule instance, Context context, DataSourceFactory dataSourceFactory,
      CookieStore cookieStore, CacheManager cacheManager, ErrorReporter errorReporter) {
    // The module returns either a mock or a network repository depending on the factory flag.
    // Either way the result passes through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentPdfRepository(context, dataSourceFactory, cookieStore, cacheManager, errorReporter));
  }
}
