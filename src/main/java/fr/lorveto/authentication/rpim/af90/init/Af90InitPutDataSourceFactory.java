/*
 * Obtains the data source that sends an Af90PutScaRequest and yields a JsonAf90PutScaResponse. It
 * passes the base URL, DataSourceFactory, mock flag and MediaHeaderGenerator straight to
 * Af90InitFactory.createPutScaDataSource.
 */
package fr.lorveto.authentication.rpim.af90.init;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaRequest;
import fr.lorveto.authentication.rpim.af90.init.repository.JsonAf90PutScaResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class Af90InitPutDataSourceFactory {
    public static DataSource<Af90PutScaRequest, JsonAf90PutScaResponse> provide(Af90InitFactory af90InitFactory, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // The arguments keep the order of provide's own parameters, and a null result from the
        // factory is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(af90InitFactory.createPutScaDataSource(baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}
