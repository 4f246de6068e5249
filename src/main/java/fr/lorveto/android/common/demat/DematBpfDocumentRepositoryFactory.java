/*
 * Provides the BPF DocumentFileRepository. It passes a Context, a data source factory, a cookie
 * store, a cache manager and an error reporter to the module's provideBpfDocumentRepository.
 */
package fr.lorveto.android.common.demat;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.document.DocumentFileRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import java.net.CookieStore;

public final class DematBpfDocumentRepositoryFactory {
  public static DocumentFileRepository proxyProvideBpfDocumentRepository(DematRepositoryModule instance,
      Context context, DataSourceFactory dataSourceFactory, CookieStore cookieStore,
      CacheManager cacheManager, ErrorReporter errorReporter) {
    // The arguments keep the module's order. The result goes through checkNotNullFromProvides,
    // which throws on null.
    return Preconditions.checkNotNullFromProvides(instance.provideBpfDocumentRepository(context, dataSourceFactory, cookieStore, cacheManager, errorReporter));
  }
}
