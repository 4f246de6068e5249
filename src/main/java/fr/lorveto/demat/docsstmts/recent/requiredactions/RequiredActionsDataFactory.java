/*
 * Builds a RequiredActionsRepository through the module's createRequiredActionsRepository method.
 * It resembles the document-list factories, but its fifth input is a StringProvider instead of a
 * DocumentMapper. get() resolves the providers when called, and create() uses instances supplied
 * by the caller. A null repository from the module makes Dagger's Preconditions throw a
 * NullPointerException.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.docsstmts.recent.requiredactions.data.RequiredActionsRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class RequiredActionsDataFactory implements Factory<RequiredActionsRepository> {
   private final RequiredActionsRepositoryFactory module;
   private final javax.inject.Provider<DataSourceFactory> shared;
   private final javax.inject.Provider<CacheManager> shared2;
   private final javax.inject.Provider<ErrorReporter> shared3;
   private final javax.inject.Provider<String> shared4;
   /**
    * This is the one input that differs from the other repository factories in this package tree.
    */
   private final javax.inject.Provider<StringProvider> shared5;


   /**
    * Stores references only; no provider is queried during construction.
    */
   public RequiredActionsDataFactory(RequiredActionsRepositoryFactory module, javax.inject.Provider<DataSourceFactory> shared, javax.inject.Provider<CacheManager> shared2, javax.inject.Provider<ErrorReporter> shared3, javax.inject.Provider<String> shared4, javax.inject.Provider<StringProvider> shared5) {
      this.module = module;
      this.shared = shared;
      this.shared2 = shared2;
      this.shared3 = shared3;
      this.shared4 = shared4;
      this.shared5 = shared5;
   }


   @Override
   public RequiredActionsRepository get() {
      // Argument order is data source factory, cache manager, error reporter, the String, then the
      // StringProvider.
      return Preconditions.checkNotNullFromProvides(module.createRequiredActionsRepository(shared.get(), shared2.get(), shared3.get(), shared4.get(), shared5.get()));
   }

   /**
    * Caller-resolved path with the same module call and null check.
    */
   public static RequiredActionsRepository create(RequiredActionsRepositoryFactory module, DataSourceFactory shared, CacheManager shared2, ErrorReporter shared3, String shared4, StringProvider shared5) {
      return Preconditions.checkNotNullFromProvides(module.createRequiredActionsRepository(shared, shared2, shared3, shared4, shared5));
   }
}
