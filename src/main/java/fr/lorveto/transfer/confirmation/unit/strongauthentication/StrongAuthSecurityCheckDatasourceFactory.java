/*
 * Creates the data source for the unit transfer security check, typed on its JSON request and
 * response classes, via createSecurityCheckDataSource.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckRequest;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckResponse;

public final class StrongAuthSecurityCheckDatasourceFactory {
    /**
     * It uses the same StrongAuthenticationDataSources object as the save data source, through a
     * separate method. A null result throws a NullPointerException.
     */
    public static DataSource<JsonUnitTransferSecurityCheckRequest, JsonUnitTransferSecurityCheckResponse> create(StrongAuthenticationDataSources strongAuthenticationDataSources, DataSourceFactory dataSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(strongAuthenticationDataSources.createSecurityCheckDataSource(dataSourceFactory));
    }
}
