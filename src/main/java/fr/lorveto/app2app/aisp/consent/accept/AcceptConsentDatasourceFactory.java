/*
 * Supplies the DataSource turning an App2AppConsentRequest into a
 * JsonApp2AppAcceptConsentResponse, built by the static
 * AcceptConsentDataSourceProvider.createDataSource rather than through an injected provider
 * instance.
 */
package fr.lorveto.app2app.aisp.consent.accept;

import fr.lorveto.app2app.aisp.consent.accept.repository.JsonApp2AppAcceptConsentResponse;
import fr.lorveto.app2app.aisp.consent.repository.App2AppConsentRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class AcceptConsentDatasourceFactory {
    /**
     * Arguments are forwarded in the order received; Dagger's null check rejects a null data
     * source with a NullPointerException.
     */
    public static DataSource<App2AppConsentRequest, JsonApp2AppAcceptConsentResponse> provideAcceptConsent(String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AcceptConsentDataSourceProvider.createDataSource(baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}
