/*
 * Supplies the DataSource mapping an App2AppScaValidateRequest to a
 * JsonApp2AppScaValidateResponse, created by the static
 * ValidationDataSourceProvider.createDataSource so no module instance is needed.
 */
package fr.lorveto.app2app.aisp.validation;

import fr.lorveto.app2app.aisp.validation.repository.JsonApp2AppScaValidateResponse;
import fr.lorveto.app2app.aisp.validation.repository.App2AppScaValidateRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class ScaValidateDatasourceFactory {
    /**
     * Arguments keep their received order; a null data source makes Dagger's check throw a
     * NullPointerException.
     */
    public static DataSource<App2AppScaValidateRequest, JsonApp2AppScaValidateResponse> provideScaValidate(String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ValidationDataSourceProvider.createDataSource(baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}
