/*
 * Supplies the data source that turns a PispScaRequest into a JsonPispScaResponse, built by
 * PreparationDataSources.scaResponseDataSource.
 */
package fr.lorveto.pisp.preparation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.preparation.repository.JsonPispScaResponse;
import fr.lorveto.pisp.preparation.repository.datasources.PispScaRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class PispPreparationScaDataSourceProvider {
    public static DataSource<PispScaRequest, JsonPispScaResponse> provideScaDataSource(PreparationDataSources preparationDataSources, String baseUrl, boolean isMocked, DataSourceFactory dataSourceFactory, MediaHeaderGenerator mediaHeaderGenerator) {
        // The same PreparationDataSources type also backs the unit and validate data sources. The
        // arguments keep its order of baseUrl, isMocked, factory, then generator, and a null
        // result throws.
        return Preconditions.checkNotNullFromProvides(preparationDataSources.scaResponseDataSource(baseUrl, isMocked, dataSourceFactory, mediaHeaderGenerator));
    }
}
