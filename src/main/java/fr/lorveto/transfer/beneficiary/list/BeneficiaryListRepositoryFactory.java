/*
 * Supplies a DeleteBeneficiaryRepository built by DeleteBeneficiaryRepositoryFactory from a
 * DataSourceFactory, a CacheManager and an ErrorReporter. On each get() call the three are
 * resolved from their providers and passed straight to createDeleteBeneficiaryRepository, so each
 * call yields whatever the module builds at that moment. Its output type is what
 * BeneficiaryListInteractorFactory takes through its listRepositoryProvider.
 */
package fr.lorveto.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryRepository;

import javax.inject.Provider;

public final class BeneficiaryListRepositoryFactory implements Factory<DeleteBeneficiaryRepository> {
   /**
    * The module here is a DeleteBeneficiaryRepositoryFactory, not the BeneficiaryListModule used
    * by the other factories in this package.
    */
   public final DeleteBeneficiaryRepositoryFactory module;
   public final Provider<DataSourceFactory> datasourceProvider;
   public final Provider<CacheManager> cacheProvider;
   /**
    * Supplies the ErrorReporter, which the module receives as its third argument.
    */
   public final Provider<ErrorReporter> exceptionMapperProvider;
 
   public BeneficiaryListRepositoryFactory(DeleteBeneficiaryRepositoryFactory module, Provider<DataSourceFactory> datasourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionMapperProvider) {  
      this.module = module;
      this.datasourceProvider = datasourceProvider;
      this.cacheProvider = cacheProvider;
      this.exceptionMapperProvider = exceptionMapperProvider;
   }
 
   @Override
   public DeleteBeneficiaryRepository get() {  
     // Resolves the data source factory, the cache and the error reporter in that order before
     // calling the module.
     return proxyCreateDeleteBeneficiaryRepository(module, datasourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
   }
 
   /**
    * Static counterpart to the constructor with identical arguments.
    */
   public static BeneficiaryListRepositoryFactory create(DeleteBeneficiaryRepositoryFactory module, Provider<DataSourceFactory> datasourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionMapperProvider) {  
     return new BeneficiaryListRepositoryFactory(module, datasourceProvider, cacheProvider, exceptionMapperProvider);
   }
 
   /** Proxies {@link DeleteBeneficiaryRepositoryFactory#createDeleteBeneficiaryRepository(DataSourceFactory, CacheManager, ErrorReporter)}. */
   public static DeleteBeneficiaryRepository proxyCreateDeleteBeneficiaryRepository(DeleteBeneficiaryRepositoryFactory instance, DataSourceFactory datasource, CacheManager cache, ErrorReporter exceptionMapper) {
    // The repository from the module passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createDeleteBeneficiaryRepository(datasource, cache, exceptionMapper));
  }
}
