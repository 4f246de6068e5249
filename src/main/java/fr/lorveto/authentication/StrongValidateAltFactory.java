/*
 * Provides a ValidationStateProvider by calling createValidateAfFallbackRepository on a
 * ValidateAfRepositoryFactory. StrongValidateFactory calls createValidateAfRepository on the same
 * kind of factory, so the two bindings share inputs but differ in the method called and the result
 * type. The three inputs, a DataSourceFactory, a CacheManager and an ErrorReporter, come from
 * providers kept since create() and are resolved anew on each get(). The static
 * provideStrongValidateAlt holds the build step, so code with ready values can call it without a
 * factory instance.
 */
package fr.lorveto.authentication;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidationStateProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class StrongValidateAltFactory implements Factory<ValidationStateProvider> {
    public static ValidationStateProvider provideStrongValidateAlt(ValidateAfRepositoryFactory repositoryFactory,
            DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            ErrorReporter errorReporter
    ) {
        // A null from createValidateAfFallbackRepository becomes a NullPointerException via
        // checkNotNullFromProvides.
        return checkNotNullFromProvides(repositoryFactory.createValidateAfFallbackRepository(dataSourceFactory, cacheManager, errorReporter));
    }

    private final ValidateAfRepositoryFactory repositoryFactory;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    private StrongValidateAltFactory(ValidateAfRepositoryFactory repositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.repositoryFactory = repositoryFactory;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public ValidationStateProvider get() {
        // Nothing is cached: every call reaches the repository factory with freshly resolved
        // inputs.
        return provideStrongValidateAlt(repositoryFactory, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static StrongValidateAltFactory create(ValidateAfRepositoryFactory repositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new StrongValidateAltFactory(repositoryFactory, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider);
    }
}
