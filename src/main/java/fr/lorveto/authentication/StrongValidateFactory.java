/*
 * Provides an OtpSmsValidationRepository by calling createValidateAfRepository on a
 * ValidateAfRepositoryFactory with a DataSourceFactory, a CacheManager and an ErrorReporter. It
 * takes the same inputs as StrongValidateAltFactory, which calls
 * createValidateAfFallbackRepository instead, so the two differ only in the method called and the
 * type returned. create() stores the repository factory and the providers; get() resolves the
 * three providers each time and delegates to the static provideStrongValidate.
 */
package fr.lorveto.authentication;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.OtpSmsValidationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class StrongValidateFactory implements Factory<OtpSmsValidationRepository> {
    public static OtpSmsValidationRepository provideStrongValidate(
            ValidateAfRepositoryFactory repositoryFactory,
            DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            ErrorReporter errorReporter
    ) {
        // checkNotNullFromProvides raises a NullPointerException when the repository factory
        // returns null, so injection never hands out a null repository.
        return checkNotNullFromProvides(repositoryFactory.createValidateAfRepository(dataSourceFactory, cacheManager, errorReporter));
    }

    private final ValidateAfRepositoryFactory repositoryFactory;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    private StrongValidateFactory(ValidateAfRepositoryFactory repositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.repositoryFactory = repositoryFactory;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public OtpSmsValidationRepository get() {
        // No repository is retained; two get() calls make two requests to
        // createValidateAfRepository, each with provider values resolved at that moment.
        return provideStrongValidate(repositoryFactory, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static StrongValidateFactory create(ValidateAfRepositoryFactory repositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new StrongValidateFactory(repositoryFactory, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider);
    }
}
