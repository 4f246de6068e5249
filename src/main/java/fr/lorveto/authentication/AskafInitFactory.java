/*
 * Builds an AskAfInitLoader for injection from three network pieces: a DataSourceFactory, a
 * CacheManager and an ErrorReporter. create() stores the providers, and every get() pulls a value
 * from each one, in that order, before passing them with the AskafRepositoryFactory to
 * createAskafInitRepository. No result is kept, so whether loaders are reused depends on how the
 * injected providers and the repository factory behave.
 */
package fr.lorveto.authentication;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.init.AskAfInitLoader;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class AskafInitFactory implements Factory<AskAfInitLoader> {
    public static AskAfInitLoader provideAskafInit(AskafRepositoryFactory instance,
            DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            ErrorReporter errorReporter
    ) {
        // The repository factory must not return null; in that case checkNotNullFromProvides
        // throws a NullPointerException rather than letting null reach injection sites.
        return checkNotNullFromProvides(instance.createAskafInitRepository(dataSourceFactory, cacheManager, errorReporter));
    }

    private final AskafRepositoryFactory instance;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    private AskafInitFactory(AskafRepositoryFactory instance, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.instance = instance;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public AskAfInitLoader get() {
        return provideAskafInit(instance, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static AskafInitFactory create(AskafRepositoryFactory instance, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new AskafInitFactory(instance, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider);
    }
}
