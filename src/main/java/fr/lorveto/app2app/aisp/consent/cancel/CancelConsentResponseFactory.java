/*
 * Provides a DataSource that takes a String and yields kotlin Unit, so its result carries no data,
 * created by the provider's createScaCancelDataSource.
 */
package fr.lorveto.app2app.aisp.consent.cancel;

import kotlin.Unit;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class CancelConsentResponseFactory {
    /**
     * Arguments are forwarded in the received order; a null data source fails Dagger's check with
     * a NullPointerException.
     */
    public static DataSource<String, Unit> provideCancelConsentResponse(ConsentCancelDataSourceProvider consentCancelDataSourceProvider, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(consentCancelDataSourceProvider.createScaCancelDataSource(baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}
