/*
 * Builds the data source whose request is a TransferSaveStrongAuthenticationConfiguration and
 * whose response is the JSON strong-authentication save response, through
 * createStrongAuthenticationDataSource.
 */
package fr.lorveto.transfer.confirmation.unit.sepa;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.JsonTransferSaveStrongAuthenticationResponse;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration;

public final class SepaStrongAuthDatasourceFactory {
    /**
     * StrongAuthDatasourceFactory returns a data source of this same type from a different factory
     * object. Here a null result throws a NullPointerException.
     */
    public static DataSource<TransferSaveStrongAuthenticationConfiguration, JsonTransferSaveStrongAuthenticationResponse> create(StrongAuthenticationDataSourceFactory strongAuthenticationDataSourceFactory, DataSourceFactory dataSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(strongAuthenticationDataSourceFactory.createStrongAuthenticationDataSource(dataSourceFactory));
    }
}
