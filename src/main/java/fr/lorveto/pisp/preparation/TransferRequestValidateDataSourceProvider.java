/*
 * Supplies the data source that sends a PispTransferRequestValidateRequest and returns a
 * JsonPispTransferRequestValidateResponse, created by PreparationDataSources.validateDataSource.
 */
package fr.lorveto.pisp.preparation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.preparation.repository.JsonPispTransferRequestValidateResponse;
import fr.lorveto.pisp.preparation.repository.datasources.PispTransferRequestValidateRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class TransferRequestValidateDataSourceProvider {
    public static DataSource<PispTransferRequestValidateRequest, JsonPispTransferRequestValidateResponse> provideValidateDataSource(PreparationDataSources preparationDataSources, String baseUrl, boolean isMocked, DataSourceFactory dataSourceFactory, MediaHeaderGenerator mediaHeaderGenerator) {
        // Takes its PreparationDataSources input just as the SCA and unit providers of this
        // package do. A null data source makes checkNotNullFromProvides throw
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(preparationDataSources.validateDataSource(baseUrl, isMocked, dataSourceFactory, mediaHeaderGenerator));
    }
}
