/*
 * Builds the strong-authentication save data source by calling
 * createSaveStrongAuthenticationDataSource on the data-sources object with the given
 * DataSourceFactory.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration;

public final class StrongAuthDatasourceFactory {
    /**
     * The generic types match those of SepaStrongAuthDatasourceFactory, which takes a different
     * factory parameter. Null is rejected by Dagger's check.
     */
    public static DataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse> create(StrongAuthenticationDataSources strongAuthenticationDataSources, DataSourceFactory dataSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(strongAuthenticationDataSources.createSaveStrongAuthenticationDataSource(dataSourceFactory));
    }
}
