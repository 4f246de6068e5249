/*
 * Provides a DematInitializationRepository from
 * Initialization.createDematInitializationRepository, using a cache manager, a data source factory
 * and an error reporter. get() resolves the three providers and hands the values to create(), so
 * the module call and the null check live in one place.
 */
package fr.lorveto.demat.initialization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class InitializationFactory implements Factory<DematInitializationRepository> {
   private final javax.inject.Provider<CacheManager> cacheManagerProvider;
   private final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;
   private final javax.inject.Provider<ErrorReporter> errorReporterProvider;


   public InitializationFactory(javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider) {
      this.cacheManagerProvider = cacheManagerProvider;
      this.dataSourceFactoryProvider = dataSourceFactoryProvider;
      this.errorReporterProvider = errorReporterProvider;
   }


   @Override
   public DematInitializationRepository get() {
      // Providers are read in the order cache manager, data source factory, error reporter, which
      // is the parameter order of create() and differs from the document-list factories.
      return create(cacheManagerProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get());
   }

   public static DematInitializationRepository create(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
      // A null return from the module throws a NullPointerException through Dagger's
      // Preconditions.
      return Preconditions.checkNotNullFromProvides(Initialization.createDematInitializationRepository(cacheManager, dataSourceFactory, errorReporter));
   }
}
