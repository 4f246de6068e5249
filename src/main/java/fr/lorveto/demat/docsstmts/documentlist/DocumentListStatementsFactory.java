/*
 * Builds a StatementListRepository for Dagger through the module's createStatementListRepository,
 * with the same five inputs used for advices and contracts. get() resolves each provider on
 * demand, while create() works from instances supplied by the caller. A null return from the
 * module is rejected by Dagger's Preconditions with a NullPointerException.
 */
package fr.lorveto.demat.docsstmts.documentlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper;
import fr.lorveto.demat.docsstmts.documentlist.statements.StatementListRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DocumentListStatementsFactory implements Factory<StatementListRepository> {
   private final DocumentListRepositoryFactory module;
   private final javax.inject.Provider<DataSourceFactory> shared;
   private final javax.inject.Provider<CacheManager> shared2;
   private final javax.inject.Provider<ErrorReporter> shared3;
   private final javax.inject.Provider<String> shared4;
   private final javax.inject.Provider<DocumentMapper> shared5;


   /**
    * Stores the module and the providers without calling any of them.
    */
   public DocumentListStatementsFactory(DocumentListRepositoryFactory module, javax.inject.Provider<DataSourceFactory> shared, javax.inject.Provider<CacheManager> shared2, javax.inject.Provider<ErrorReporter> shared3, javax.inject.Provider<String> shared4, javax.inject.Provider<DocumentMapper> shared5) {
      this.module = module;
      this.shared = shared;
      this.shared2 = shared2;
      this.shared3 = shared3;
      this.shared4 = shared4;
      this.shared5 = shared5;
   }


   @Override
   public StatementListRepository get() {
      // Parameter order here is data source factory, cache manager, error reporter, the String,
      // then the mapper, matching createStatementListRepository.
      return Preconditions.checkNotNullFromProvides(module.createStatementListRepository(shared.get(), shared2.get(), shared3.get(), shared4.get(), shared5.get()));
   }

   /**
    * Caller-resolved path; it runs the same module method and the same null check as get().
    */
   public static StatementListRepository create(DocumentListRepositoryFactory module, DataSourceFactory shared, CacheManager shared2, ErrorReporter shared3, String shared4, DocumentMapper shared5) {
      return Preconditions.checkNotNullFromProvides(module.createStatementListRepository(shared, shared2, shared3, shared4, shared5));
   }
}
