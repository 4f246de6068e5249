/*
 * Builds the data source that maps a PispScaValidateRequest to a JsonPispScaValidateResponse by
 * delegating to ScaValidateDataSourceFactory. Unlike the cancel factories, that factory is passed
 * in rather than reached as a singleton.
 */
package fr.lorveto.pisp.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.validation.repository.JsonPispScaValidateResponse;
import fr.lorveto.pisp.validation.repository.PispScaValidateRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class PispScaValidateDataSourceProvider {
    public static DataSource<PispScaValidateRequest, JsonPispScaValidateResponse> provideDataSource(ScaValidateDataSourceFactory scaValidateDataSourceFactory, String baseUrl, boolean isMocked, DataSourceFactory dataSourceFactory, MediaHeaderGenerator mediaHeaderGenerator) {
        // Arguments follow the order baseUrl, isMocked, factory, generator; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(scaValidateDataSourceFactory.createScaValidateDataSource(baseUrl, isMocked, dataSourceFactory, mediaHeaderGenerator));
    }
}
