/*
 * Builds an AdviceListRepository for Dagger by passing five injected dependencies to the module's
 * createAdviceListRepository method. The get() path reads one value from each provider only when a
 * repository is asked for, while create() takes values the caller already holds. Both paths hand
 * the module's result to Dagger's Preconditions, so a null return fails with a
 * NullPointerException instead of reaching the consumer.
 */
package fr.lorveto.demat.docsstmts.documentlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.docsstmts.documentlist.advices.AdviceListRepository;
import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DocumentListAdvicesFactory implements Factory<AdviceListRepository> {
   private final DocumentListRepositoryFactory module;
   private final javax.inject.Provider<DataSourceFactory> shared;
   private final javax.inject.Provider<CacheManager> shared2;
   private final javax.inject.Provider<ErrorReporter> shared3;
   private final javax.inject.Provider<String> shared4;
   private final javax.inject.Provider<DocumentMapper> shared5;


   /**
    * Only stores the module and the providers; no dependency is resolved here, so building this
    * factory cannot fail on a missing value.
    */
   public DocumentListAdvicesFactory(DocumentListRepositoryFactory module, javax.inject.Provider<DataSourceFactory> shared, javax.inject.Provider<CacheManager> shared2, javax.inject.Provider<ErrorReporter> shared3, javax.inject.Provider<String> shared4, javax.inject.Provider<DocumentMapper> shared5) {
      this.module = module;
      this.shared = shared;
      this.shared2 = shared2;
      this.shared3 = shared3;
      this.shared4 = shared4;
      this.shared5 = shared5;
   }


   @Override
   public AdviceListRepository get() {
      // The argument order must match the module method's parameters: data source factory, cache
      // manager, error reporter, the String, then the mapper.
      return Preconditions.checkNotNullFromProvides(module.createAdviceListRepository(shared.get(), shared2.get(), shared3.get(), shared4.get(), shared5.get()));
   }

   /**
    * Static path for callers that already hold resolved instances; it applies the same null check
    * as get().
    */
   public static AdviceListRepository create(DocumentListRepositoryFactory module, DataSourceFactory shared, CacheManager shared2, ErrorReporter shared3, String shared4, DocumentMapper shared5) {
      return Preconditions.checkNotNullFromProvides(module.createAdviceListRepository(shared, shared2, shared3, shared4, shared5));
   }
}
