/*
 * Obtains the data source that maps a String request to a JsonAf90ScaResponse. It forwards the
 * base URL, DataSourceFactory, mock flag and MediaHeaderGenerator unchanged to
 * Af90InitFactory.createScaDataSource.
 */
package fr.lorveto.authentication.rpim.af90.init;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.af90.init.repository.JsonAf90ScaResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class Af90InitDataSourceFactory {
    public static DataSource<String, JsonAf90ScaResponse> provide(Af90InitFactory af90InitFactory, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // A null data source from the factory triggers a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(af90InitFactory.createScaDataSource(baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}
