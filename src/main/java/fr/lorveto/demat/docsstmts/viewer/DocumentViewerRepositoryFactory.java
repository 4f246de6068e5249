/*
 * Supplies a DocumentFileRepository through the module's createBpfDocumentRepository method. It
 * takes the same Context, data source factory, CookieStore, cache manager and error reporter as
 * DocumentRepositoryFactory2, which builds the archive repository from the same module type.
 * Providers are read only inside get(), and create() accepts resolved values. Dagger's
 * Preconditions rejects a null result with a NullPointerException.
 */
package fr.lorveto.demat.docsstmts.viewer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.document.DocumentFileRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import java.net.CookieStore;

public final class DocumentViewerRepositoryFactory implements Factory<DocumentFileRepository> {
   private final DocumentRepositoryFactory module;
   private final javax.inject.Provider<Context> shared;
   private final javax.inject.Provider<DataSourceFactory> shared2;
   private final javax.inject.Provider<CookieStore> shared3;
   private final javax.inject.Provider<CacheManager> shared4;
   private final javax.inject.Provider<ErrorReporter> shared5;


   /**
    * Stores references; construction has no side effects.
    */
   public DocumentViewerRepositoryFactory(DocumentRepositoryFactory module, javax.inject.Provider<Context> shared, javax.inject.Provider<DataSourceFactory> shared2, javax.inject.Provider<CookieStore> shared3, javax.inject.Provider<CacheManager> shared4, javax.inject.Provider<ErrorReporter> shared5) {
      this.module = module;
      this.shared = shared;
      this.shared2 = shared2;
      this.shared3 = shared3;
      this.shared4 = shared4;
      this.shared5 = shared5;
   }


   @Override
   public DocumentFileRepository get() {
      // Argument order is Context, data source factory, CookieStore, cache manager, then error
      // reporter.
      return Preconditions.checkNotNullFromProvides(module.createBpfDocumentRepository(shared.get(), shared2.get(), shared3.get(), shared4.get(), shared5.get()));
   }

   /**
    * Resolved-value variant with the same null check.
    */
   public static DocumentFileRepository create(DocumentRepositoryFactory module, Context shared, DataSourceFactory shared2, CookieStore shared3, CacheManager shared4, ErrorReporter shared5) {
      return Preconditions.checkNotNullFromProvides(module.createBpfDocumentRepository(shared, shared2, shared3, shared4, shared5));
   }
}
