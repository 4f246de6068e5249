/*
 * Builds ModifyAccountNameRepository instances from a module object and three providers. The
 * constructor, or create, only stores the module and providers. Dependencies are resolved at get
 * time, when each provider is asked for its value. Those values are then passed to the static
 * provide, which calls the module's createRepository in the order data source factory, cache
 * manager, error reporter. provide can also be called directly with ready values when no providers
 * are at hand. A null repository from the module triggers a NullPointerException.
 */
package fr.lorveto.comptes.android.modifyaccountname.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class ModifyAccountNameRepositoryFactory2 implements Factory<ModifyAccountNameRepository> {
    public final Provider<CacheManager> cacheProvider;
    public final Provider<DataSourceFactory> dataSourceProvider;
    /**
     * Despite its name, this provider yields the ErrorReporter given to the repository.
     */
    public final Provider<ErrorReporter> exceptionProvider;
    public final ModifyAccountNameRepositoryFactory module;

    /**
     * No provider is called here, so a missing dependency shows up only on the first get.
     */
    public ModifyAccountNameRepositoryFactory2(ModifyAccountNameRepositoryFactory modifyAccountNameRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.module = modifyAccountNameRepositoryFactory;
        this.dataSourceProvider = dataSourceFactoryProvider;
        this.cacheProvider = cacheManagerProvider;
        this.exceptionProvider = errorReporterProvider;
    }

    public static ModifyAccountNameRepositoryFactory2 create(ModifyAccountNameRepositoryFactory modifyAccountNameRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new ModifyAccountNameRepositoryFactory2(modifyAccountNameRepositoryFactory, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider);
    }

    public static ModifyAccountNameRepository provide(ModifyAccountNameRepositoryFactory modifyAccountNameRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(modifyAccountNameRepositoryFactory.createRepository(dataSourceFactory, cacheManager, errorReporter));
    }

    @Override
    public ModifyAccountNameRepository get() {
        // Each call asks every provider again and calls createRepository again. Whether the same
        // repository comes back depends entirely on the providers and the module.
        return provide(this.module, this.dataSourceProvider.get(), this.cacheProvider.get(), this.exceptionProvider.get());
    }
}
