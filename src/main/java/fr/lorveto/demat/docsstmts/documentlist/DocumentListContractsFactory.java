/*
 * Builds a ContractListRepository for Dagger through the module's createContractListRepository
 * method, using the same five dependency types as the other document-list repositories. Values are
 * pulled from the providers only when get() runs, and the static create() accepts instances that
 * are already resolved. Either way the module's result goes through Dagger's Preconditions, which
 * throws a NullPointerException on null.
 */
package fr.lorveto.demat.docsstmts.documentlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.docsstmts.documentlist.common.data.DocumentMapper;
import fr.lorveto.demat.docsstmts.documentlist.contracts.ContractListRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DocumentListContractsFactory implements Factory<ContractListRepository> {
   private final DocumentListRepositoryFactory module;
   private final javax.inject.Provider<DataSourceFactory> shared;
   private final javax.inject.Provider<CacheManager> shared2;
   private final javax.inject.Provider<ErrorReporter> shared3;
   private final javax.inject.Provider<String> shared4;
   private final javax.inject.Provider<DocumentMapper> shared5;


   /**
    * Keeps references only; the providers are first called inside get().
    */
   public DocumentListContractsFactory(DocumentListRepositoryFactory module, javax.inject.Provider<DataSourceFactory> shared, javax.inject.Provider<CacheManager> shared2, javax.inject.Provider<ErrorReporter> shared3, javax.inject.Provider<String> shared4, javax.inject.Provider<DocumentMapper> shared5) {
      this.module = module;
      this.shared = shared;
      this.shared2 = shared2;
      this.shared3 = shared3;
      this.shared4 = shared4;
      this.shared5 = shared5;
   }


   @Override
   public ContractListRepository get() {
      // Arguments follow the module method's order: data source factory, cache manager, error
      // reporter, the String, then the mapper. Swapping any two would not compile, because each
      // type appears once.
      return Preconditions.checkNotNullFromProvides(module.createContractListRepository(shared.get(), shared2.get(), shared3.get(), shared4.get(), shared5.get()));
   }

   /**
    * Same construction as get() but with caller-supplied values and no provider lookups.
    */
   public static ContractListRepository create(DocumentListRepositoryFactory module, DataSourceFactory shared, CacheManager shared2, ErrorReporter shared3, String shared4, DocumentMapper shared5) {
      return Preconditions.checkNotNullFromProvides(module.createContractListRepository(shared, shared2, shared3, shared4, shared5));
   }
}
