/*
 * Supplies the PhoneNumberSessionRepository through the static
 * PhoneNumberRepositoryProvider.providePhoneNumberStatusRepository, so no module instance is
 * stored. Five dependencies are resolved from their providers on each get() and passed straight
 * through. The factory caches neither them nor the repository.
 */
package fr.lorveto.anr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

public final class PhoneNumberRepositoryFactory implements Factory<PhoneNumberSessionRepository> {
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    /**
     * Supplies the PhoneNumberStatusMapper that is passed to provide as statusMapper.
     */
    private final Provider<PhoneNumberStatusMapper> transformerProvider;
    private final Provider<LocalDateConverter> dateConverterProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    public PhoneNumberRepositoryFactory(Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<PhoneNumberStatusMapper> transformerProvider, Provider<LocalDateConverter> dateConverterProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.transformerProvider = transformerProvider;
        this.dateConverterProvider = dateConverterProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    public static PhoneNumberSessionRepository provide(DataSourceFactory dataSourceFactory, CacheManager cacheManager, PhoneNumberStatusMapper statusMapper, LocalDateConverter dateConverter, ErrorReporter errorReporter) {
        // A null repository is rejected by Preconditions.checkNotNullFromProvides with a
        // NullPointerException, so callers never get null.
        return Preconditions.checkNotNullFromProvides(PhoneNumberRepositoryProvider.providePhoneNumberStatusRepository(dataSourceFactory, cacheManager, statusMapper, dateConverter, errorReporter));
    }

    @Override
    public PhoneNumberSessionRepository get() {
        // Providers are called in the same order as provide's parameters: data source, cache,
        // mapper, date converter, then error reporter. If one of them fails, the later ones are
        // not resolved.
        return provide(
                dataSourceFactoryProvider.get(),
                cacheManagerProvider.get(),
                transformerProvider.get(),
                dateConverterProvider.get(),
                errorReporterProvider.get());
    }
}
