/*
 * Provides the DataSource from String to JsonApp2AppScaResponse, created by
 * PreparationModule.provideScaDataSource.
 */
package fr.lorveto.app2app.aisp.preparation;

import fr.lorveto.app2app.aisp.preparation.repository.JsonApp2AppScaResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class ScaResponseFactory {
    /**
     * Parameters are forwarded in the received order of base URL, DataSourceFactory, isMocked
     * flag, then MediaHeaderGenerator; if the module returns null, Dagger's
     * checkNotNullFromProvides throws a NullPointerException rather than letting null be injected.
     */
    public static DataSource<String, JsonApp2AppScaResponse> provideScaResponse(PreparationModule preparationModule, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(preparationModule.provideScaDataSource(baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}
