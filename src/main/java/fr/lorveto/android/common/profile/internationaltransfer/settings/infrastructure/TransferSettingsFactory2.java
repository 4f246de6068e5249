/*
 * Supplies an InternationalTransferConfigurator that
 * TransferSettingsFactory.createAdhesionRepository builds from a DataSourceFactory, a CacheManager
 * and an ErrorReporter. Each get() pulls one of each from its provider and passes them, in that
 * order, to the static provideTransferSettings. That method makes the module call and throws on a
 * null result.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.shared.settingstransfer.InternationalTransferConfigurator;
import javax.inject.Provider;

public final class TransferSettingsFactory2 implements Factory<InternationalTransferConfigurator> {
    /**
     * The module whose createAdhesionRepository builds the configurator. The same module type
     * backs the other factories in this package.
     */
    private final TransferSettingsFactory module;

    private final Provider<DataSourceFactory> dataSourceFactoryProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<ErrorReporter> errorReporterProvider;

    public TransferSettingsFactory2(TransferSettingsFactory module,
            Provider<DataSourceFactory> dataSourceFactoryProvider,
            Provider<CacheManager> cacheManagerProvider,
            Provider<ErrorReporter> errorReporterProvider) {

        this.module = module;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public InternationalTransferConfigurator get() {

        // All three providers are called on every get(), so nothing is cached between calls at
        // this level.
        return provideTransferSettings(module, dataSourceFactoryProvider.get(),
                cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static InternationalTransferConfigurator provideTransferSettings(
            TransferSettingsFactory instance, DataSourceFactory dataSourceFactory,
            CacheManager cacheManager, ErrorReporter errorReporter) {

        return Preconditions.checkNotNullFromProvides(instance.createAdhesionRepository(dataSourceFactory, cacheManager,
                errorReporter));
    }
}
