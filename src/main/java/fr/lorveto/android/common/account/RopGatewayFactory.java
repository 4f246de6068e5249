/*
 * Dagger factory producing the InfosClientRepository that
 * AccountModule.provideInfosClientRepository builds from a data source factory, a cache manager
 * and an error reporter. It holds three Providers, and get() passes their resolved values, with
 * the module, to the static provideRopGateway. The repository it yields is one of the inputs
 * RopRepositoryFactory forwards when building the BnppRopRepository.
 */
package fr.lorveto.android.common.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.roprepository.InfosClientRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class RopGatewayFactory implements Factory<InfosClientRepository> {
    public final AccountModule module;

    public final Provider<DataSourceFactory> dataSourceProvider;

    /**
     * Supplies the CacheManager passed second to the module.
     */
    public final Provider<CacheManager> cacheManagerProvider;

    /**
     * Supplies the ErrorReporter passed last, named exceptionHandler on the module side.
     */
    public final Provider<ErrorReporter> exceptionHandlerProvider;

    /**
     * Only stores providers, so nothing is resolved until get().
     */
    public RopGatewayFactory(AccountModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    public static RopGatewayFactory create(AccountModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
        return new RopGatewayFactory(module, dataSourceProvider, cacheManagerProvider, exceptionHandlerProvider);
    }

    public static InfosClientRepository provideRopGateway(AccountModule instance,
                                                          DataSourceFactory dataSourceFactory,
                                                          CacheManager cacheManager,
                                                          ErrorReporter exceptionHandler) {
        // The module result goes through Preconditions.checkNotNullFromProvides, so a null from
        // provideInfosClientRepository fails right at provisioning.
        return Preconditions.checkNotNullFromProvides(instance.provideInfosClientRepository(dataSourceFactory, cacheManager, exceptionHandler));
    }

    @Override
    public InfosClientRepository get() {
        // Argument order follows the module method: data source factory, cache manager, error
        // reporter. Each call queries every provider anew, so this factory caches nothing.
        return provideRopGateway(module, dataSourceProvider.get(), cacheManagerProvider.get(), exceptionHandlerProvider.get());
    }
}
