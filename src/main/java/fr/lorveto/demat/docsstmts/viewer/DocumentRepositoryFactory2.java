/*
 * Supplies a DocumentArchiveRepository by calling the module's createPdfDocumentRepository with an
 * Android Context, a data source factory, a CookieStore, a cache manager and an error reporter.
 * The sibling DocumentViewerRepositoryFactory uses the same module type and the same five inputs
 * but calls a different method. get() resolves the providers at call time, while create() takes
 * values already resolved. A null result fails with a NullPointerException through Dagger's
 * Preconditions.
 */
package fr.lorveto.demat.docsstmts.viewer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.document.DocumentArchiveRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import java.net.CookieStore;

public final class DocumentRepositoryFactory2 implements Factory<DocumentArchiveRepository> {
   private final DocumentRepositoryFactory module;
   private final javax.inject.Provider<Context> shared;
   private final javax.inject.Provider<DataSourceFactory> shared2;
   private final javax.inject.Provider<CookieStore> shared3;
   private final javax.inject.Provider<CacheManager> shared4;
   private final javax.inject.Provider<ErrorReporter> shared5;


   /**
    * Assigns fields only; the Context and the other values are not read until get().
    */
   public DocumentRepositoryFactory2(DocumentRepositoryFactory module, javax.inject.Provider<Context> shared, javax.inject.Provider<DataSourceFactory> shared2, javax.inject.Provider<CookieStore> shared3, javax.inject.Provider<CacheManager> shared4, javax.inject.Provider<ErrorReporter> shared5) {
      this.module = module;
      this.shared = shared;
      this.shared2 = shared2;
      this.shared3 = shared3;
      this.shared4 = shared4;
      this.shared5 = shared5;
   }


   @Override
   public DocumentArchiveRepository get() {
      // Unlike the list repositories, the Context comes first here and the data source factory
      // second.
      return Preconditions.checkNotNullFromProvides(module.createPdfDocumentRepository(shared.get(), shared2.get(), shared3.get(), shared4.get(), shared5.get()));
   }

   /**
    * Static path for values the caller already holds.
    */
   public static DocumentArchiveRepository create(DocumentRepositoryFactory module, Context shared, DataSourceFactory shared2, CookieStore shared3, CacheManager shared4, ErrorReporter shared5) {
      return Preconditions.checkNotNullFromProvides(module.createPdfDocumentRepository(shared, shared2, shared3, shared4, shared5));
   }
}
