/*
 * Builds the data source that sends a PispConfirmationRequest and yields a
 * JsonPispConfirmationResponse. It hands the base URL, mock flag, factory and header generator to
 * the given ConfirmationDataSourceProvider and rejects a null result.
 */
package fr.lorveto.pisp.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.confirmation.repository.JsonPispConfirmationResponse;
import fr.lorveto.pisp.confirmation.repository.PispConfirmationRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class PispConfirmationDataSourceProvider {
    public static DataSource<PispConfirmationRequest, JsonPispConfirmationResponse> provideDataSource(ConfirmationDataSourceProvider confirmationDataSourceProvider, String baseUrl, boolean isMocked, DataSourceFactory dataSourceFactory, MediaHeaderGenerator mediaHeaderGenerator) {
        // Arguments go in the callee's order of baseUrl, isMocked, factory, then generator, which
        // differs from the cancel providers. A null from createDataSource throws
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(confirmationDataSourceProvider.createDataSource(baseUrl, isMocked, dataSourceFactory, mediaHeaderGenerator));
    }
}
