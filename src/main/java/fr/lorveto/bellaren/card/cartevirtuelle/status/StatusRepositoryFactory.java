/*
 * Builds the status data source, typed from CarteVirtuelleStatusRequest to JsonStatusResponse, for
 * the injection graph. Each get() resolves the four providers, unboxes the mock flag and hands
 * everything to the static provideStatusRepository. That method delegates to the module's
 * createDataSource and rejects a null result. create() and the private constructor only store the
 * module and providers. Nothing is cached, so every get() yields whatever the module builds anew.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status;

import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CarteVirtuelleStatusRequest;
import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.JsonStatusResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import javax.inject.Provider;

public final class StatusRepositoryFactory implements dagger.internal.Factory<DataSource<CarteVirtuelleStatusRequest, JsonStatusResponse>> {
    private final CardStatusDataSourceFactory module;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    /**
     * Boxed flag provider; get() unboxes it with booleanValue(), so a null Boolean throws
     * NullPointerException before the module is reached.
     */
    private final Provider<Boolean> mockEnabledProvider;
    private final Provider<String> tokenProvider;
    private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;

    @Override
    public DataSource<CarteVirtuelleStatusRequest, JsonStatusResponse> get() {
        // Providers are read in parameter order on each call, so any reuse of instances comes from
        // the providers' own scoping, not from this factory.
        return provideStatusRepository(this.module, this.dataSourceFactoryProvider.get(), this.mockEnabledProvider.get().booleanValue(), this.tokenProvider.get(), this.mediaHeaderGeneratorProvider.get());
    }

    public static StatusRepositoryFactory create(CardStatusDataSourceFactory module, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<Boolean> mockEnabledProvider, Provider<String> tokenProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider) {
        return new StatusRepositoryFactory(module, dataSourceFactoryProvider, mockEnabledProvider, tokenProvider, mediaHeaderGeneratorProvider);
    }

    /**
     * Static, so a caller already holding resolved values can build the data source without
     * providers; the argument order matches createDataSource's own order.
     */
    public static DataSource<CarteVirtuelleStatusRequest, JsonStatusResponse> provideStatusRepository(CardStatusDataSourceFactory cardStatusDataSourceFactory, DataSourceFactory dataSourceFactory, boolean mockEnabled, String token, MediaHeaderGenerator mediaHeaderGenerator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cardStatusDataSourceFactory.createDataSource(dataSourceFactory, mockEnabled, token, mediaHeaderGenerator));
    }

    private StatusRepositoryFactory(CardStatusDataSourceFactory module, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<Boolean> mockEnabledProvider, Provider<String> tokenProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider) {
        this.module = module;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.mockEnabledProvider = mockEnabledProvider;
        this.tokenProvider = tokenProvider;
        this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
    }
}
