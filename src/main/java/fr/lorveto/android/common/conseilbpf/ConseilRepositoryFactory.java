/*
 * Dagger factory for ConseilRepository. Its get fetches a data source factory, cache manager,
 * error reporter and recommendation mapper from their providers. It passes them to the static
 * ConseilBpfModule.createRecommendationsRepository, so no module instance is needed. Nothing is
 * cached, so each get calls all four providers and the module again.
 */
package fr.lorveto.android.common.conseilbpf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.conseilbpf.ConseilRepository;
import fr.lorveto.bellaren.network.transformer.RecommendationMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class ConseilRepositoryFactory implements Factory<ConseilRepository> {
    public final Provider<CacheManager> cacheProvider;
    public final Provider<ErrorReporter> exceptionMapperProvider;
    public final Provider<DataSourceFactory> networkDataSourceProvider;
    public final Provider<RecommendationMapper> transformerProvider;

    /**
     * The parameters come in a different order from the field declarations; create uses the same
     * order as this constructor, and get passes the values on in that order too.
     */
    public ConseilRepositoryFactory(Provider<DataSourceFactory> networkDataSourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionMapperProvider, Provider<RecommendationMapper> transformerProvider) {
        this.networkDataSourceProvider = networkDataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public ConseilRepository get() {
        // The providers are called left to right, so the data source factory is obtained before
        // the cache, error reporter and mapper; a provider that throws stops the rest.
        return provideRepository(this.networkDataSourceProvider.get(), this.cacheProvider.get(), this.exceptionMapperProvider.get(), this.transformerProvider.get());
    }

    public static ConseilRepositoryFactory create(Provider<DataSourceFactory> networkDataSourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionMapperProvider, Provider<RecommendationMapper> transformerProvider) {
        return new ConseilRepositoryFactory(networkDataSourceProvider, cacheProvider, exceptionMapperProvider, transformerProvider);
    }

    /**
     * A null repository from the module becomes a NullPointerException instead of being returned.
     */
    public static ConseilRepository provideRepository(DataSourceFactory networkDataSource, CacheManager cache, ErrorReporter exceptionMapper, RecommendationMapper transformer) {
        return Preconditions.checkNotNullFromProvides(ConseilBpfModule.createRecommendationsRepository(networkDataSource, cache, exceptionMapper, transformer));
    }
}
