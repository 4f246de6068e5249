/*
 * Builds the DataSource<String, Unit> binding by delegating to
 * Af90ScaDataSourceFactory.createCancelDataSource and rejecting a null result.
 */
package fr.lorveto.authentication.rpim.af90.sca.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import kotlin.Unit;

public final class AuthCacheFactory {
    public static DataSource<String, Unit> provideAuthCache(
            Af90ScaDataSourceFactory af90ScaDataSourceFactory,
            String url,
            DataSourceFactory dataSourceFactory,
            boolean enabled,
            MediaHeaderGenerator mediaHeaderGenerator) {
        // The four arguments go through unchanged and in their declared order. If
        // createCancelDataSource returns null, checkNotNullFromProvides throws, so a null data
        // source never reaches the caller.
        return Preconditions.checkNotNullFromProvides(af90ScaDataSourceFactory.createCancelDataSource(
                url,
                dataSourceFactory,
                enabled,
                mediaHeaderGenerator
        ));
    }
}
