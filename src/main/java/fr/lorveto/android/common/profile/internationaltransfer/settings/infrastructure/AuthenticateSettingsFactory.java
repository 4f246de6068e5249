/*
 * Supplies an AuthenticateAfRepository by having
 * TransferSettingsFactory.createAuthenticateAfRepository combine a DataSourceFactory, a
 * CacheManager and an ErrorReporter. On each get() the three are fetched from their providers and
 * passed to the static provideAuthenticateSettings. That method makes the module call and fails
 * fast if it returns null.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfRepository;
import javax.inject.Provider;

public final class AuthenticateSettingsFactory implements Factory<AuthenticateAfRepository> {
    /**
     * The module instance that builds the repository. Its type, TransferSettingsFactory, is the
     * same module type that the other factories in this package use.
     */
    private final TransferSettingsFactory module;

    private final Provider<DataSourceFactory> dataSourceFactoryProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<ErrorReporter> errorReporterProvider;

    public AuthenticateSettingsFactory(TransferSettingsFactory module,
            Provider<DataSourceFactory> dataSourceFactoryProvider,
            Provider<CacheManager> cacheManagerProvider,
            Provider<ErrorReporter> errorReporterProvider) {

        this.module = module;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public AuthenticateAfRepository get() {

        // Every get() calls all three providers, so the repository is built from whatever each one
        // returns at that moment.
        return provideAuthenticateSettings(module, dataSourceFactoryProvider.get(),
                cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static AuthenticateAfRepository provideAuthenticateSettings(
            TransferSettingsFactory instance, DataSourceFactory dataSourceFactory,
            CacheManager cacheManager, ErrorReporter errorReporter) {

        return Preconditions.checkNotNullFromProvides(instance.createAuthenticateAfRepository(dataSourceFactory, cacheManager,
                errorReporter));
    }
}
