/*
 * Supplies an InstantTransferConfigurator that
 * InstantTransferSettingsModule.createSettingsTransfer builds from three network parts: a
 * DataSourceFactory, a CacheManager and an ErrorReporter. Each get() draws one of each from its
 * provider and passes them, in that order, to the static provideSettingsTransfer. That method
 * makes the module call and refuses a null result.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.shared.settingstransfer.InstantTransferConfigurator;
import javax.inject.Provider;

public final class SettingsTransferFactory implements Factory<InstantTransferConfigurator> {
    private final InstantTransferSettingsModule module;

    private final Provider<DataSourceFactory> dataSourceFactoryProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<ErrorReporter> errorReporterProvider;

    public SettingsTransferFactory(InstantTransferSettingsModule module,
            Provider<DataSourceFactory> dataSourceFactoryProvider,
            Provider<CacheManager> cacheManagerProvider,
            Provider<ErrorReporter> errorReporterProvider) {

        this.module = module;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public InstantTransferConfigurator get() {

        // All three providers are called on every get(), so the configurator is assembled from
        // fresh lookups each time. Whether the network parts are shared depends on how those
        // providers are set up.
        return provideSettingsTransfer(module, dataSourceFactoryProvider.get(),
                cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static InstantTransferConfigurator provideSettingsTransfer(
            InstantTransferSettingsModule instance, DataSourceFactory dataSourceFactory,
            CacheManager cacheManager, ErrorReporter errorReporter) {

        // checkNotNullFromProvides throws if createSettingsTransfer returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.createSettingsTransfer(dataSourceFactory, cacheManager, errorReporter));
    }
}
