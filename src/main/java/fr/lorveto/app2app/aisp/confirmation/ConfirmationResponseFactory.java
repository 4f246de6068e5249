/*
 * Builds the DataSource that maps an App2AppConsentConfirmationRequest to a
 * JsonApp2AppConsentConfirmationResponse by delegating to
 * ConfirmationDataSourceProvider.createConsentConfirmationDataSource.
 */
package fr.lorveto.app2app.aisp.confirmation;

import fr.lorveto.app2app.aisp.confirmation.repository.App2AppConsentConfirmationRequest;
import fr.lorveto.app2app.aisp.confirmation.repository.JsonApp2AppConsentConfirmationResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class ConfirmationResponseFactory {
    /**
     * All four inputs go to the provider unchanged and in the same order; a null result makes
     * Dagger's checkNotNullFromProvides throw a NullPointerException instead of returning it.
     */
    public static DataSource<App2AppConsentConfirmationRequest, JsonApp2AppConsentConfirmationResponse> provideConfirmationResponse(ConfirmationDataSourceProvider confirmationDataSourceProvider, String baseUrl, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator, DataSourceFactory dataSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(confirmationDataSourceProvider.createConsentConfirmationDataSource(baseUrl, isMocked, mediaHeaderGenerator, dataSourceFactory));
    }
}
