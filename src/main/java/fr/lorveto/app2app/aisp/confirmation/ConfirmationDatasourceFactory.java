package fr.lorveto.app2app.aisp.confirmation;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

/**
 * Supplies a string-to-string data source used for redirection after confirmation.
 */
public final class ConfirmationDatasourceFactory {
    public static DataSource<String, String> provideConfirmationDatasource(ConfirmationDataSourceProvider confirmationDataSourceProvider, String baseUrl, boolean isMocked, DataSourceFactory dataSourceFactory) {
        // The provider receives baseUrl, the isMocked flag and the factory in the same order as this
        // method.
        return dagger.internal.Preconditions.checkNotNullFromProvides(confirmationDataSourceProvider.createRedirectionDataSource(baseUrl, isMocked, dataSourceFactory));
    }
}
