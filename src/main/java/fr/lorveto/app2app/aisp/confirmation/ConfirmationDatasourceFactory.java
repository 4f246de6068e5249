package fr.lorveto.app2app.aisp.confirmation;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

/**
 * Supplies a string-to-string data source used for redirection after confirmation.
 */
public final class ConfirmationDatasourceFactory {
    public static DataSource<String, String> provideConfirmationDatasource(ConfirmationDataSourceProvider confirmationDataSourceProvider, String str, boolean enabled, DataSourceFactory dataSourceFactory) {
        // The provider receives str, the enabled flag and the factory in the same order as this
        // method.
        return dagger.internal.Preconditions.checkNotNullFromProvides(confirmationDataSourceProvider.createRedirectionDataSource(str, enabled, dataSourceFactory));
    }
}
