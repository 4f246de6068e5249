/*
 * Builds a LastDocumentsRepository by passing five injected dependencies to the
 * createLastDocumentsRepository method of the held LastDocumentsUseCase. Values are taken from the
 * providers only when get() is called, and create() accepts instances the caller has already
 * resolved. The returned repository passes through Dagger's Preconditions, so a null result raises
 * a NullPointerException.
 */
package fr.lorveto.demat.docsstmts.recent.lastdocuments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper;
import fr.lorveto.demat.docsstmts.recent.lastdocuments.data.LastDocumentsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LastDocumentsDataFactory implements Factory<LastDocumentsRepository> {
   private final LastDocumentsUseCase module;
   private final javax.inject.Provider<DataSourceFactory> shared;
   private final javax.inject.Provider<CacheManager> shared2;
   private final javax.inject.Provider<ErrorReporter> shared3;
   private final javax.inject.Provider<String> shared4;
   private final javax.inject.Provider<DocumentMapper> shared5;


   /**
    * Only assigns fields; resolving the dependencies is deferred to get().
    */
   public LastDocumentsDataFactory(LastDocumentsUseCase module, javax.inject.Provider<DataSourceFactory> shared, javax.inject.Provider<CacheManager> shared2, javax.inject.Provider<ErrorReporter> shared3, javax.inject.Provider<String> shared4, javax.inject.Provider<DocumentMapper> shared5) {
      this.module = module;
      this.shared = shared;
      this.shared2 = shared2;
      this.shared3 = shared3;
      this.shared4 = shared4;
      this.shared5 = shared5;
   }


   @Override
   public LastDocumentsRepository get() {
      // The order is data source factory, cache manager, error reporter, the String, then the
      // mapper, as createLastDocumentsRepository expects.
      return Preconditions.checkNotNullFromProvides(module.createLastDocumentsRepository(shared.get(), shared2.get(), shared3.get(), shared4.get(), shared5.get()));
   }

   /**
    * Static path with resolved values; it applies the same null check as get().
    */
   public static LastDocumentsRepository create(LastDocumentsUseCase module, DataSourceFactory shared, CacheManager shared2, ErrorReporter shared3, String shared4, DocumentMapper shared5) {
      return Preconditions.checkNotNullFromProvides(module.createLastDocumentsRepository(shared, shared2, shared3, shared4, shared5));
   }
}
