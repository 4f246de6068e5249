package fr.lorveto.app2app.aisp.consent.cancel;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

/**
 * Supplies the string-to-string data source for consent cancellation.
 */
public final class CancelConsentDatasourceFactory {
    public static DataSource<String, String> provideCancelConsent(ConsentCancelDataSourceProvider consentCancelDataSourceProvider, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked) {
        // The caller's parameter order of baseUrl, factory and isMocked is kept for the provider call.
        return dagger.internal.Preconditions.checkNotNullFromProvides(consentCancelDataSourceProvider.createConsentDataSource(baseUrl, dataSourceFactory, isMocked));
    }
}
