/*
 * Builds the DataSource binding that sends an Af90ScaValidateRequest and yields a
 * JsonAf90ScaValidateResponse, by delegating to Af90ScaDataSourceFactory.createValidateDataSource.
 */
package fr.lorveto.authentication.rpim.af90.sca.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class ValidateDataSourceFactory {
    public static DataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse> provideValidateDataSource(
            Af90ScaDataSourceFactory af90ScaDataSourceFactory,
            String url,
            DataSourceFactory dataSourceFactory,
            boolean enabled,
            MediaHeaderGenerator mediaHeaderGenerator) {
        // url, dataSourceFactory, enabled and mediaHeaderGenerator are forwarded unchanged, in
        // that order. If createValidateDataSource returns null, checkNotNullFromProvides throws
        // rather than returning it.
        return Preconditions.checkNotNullFromProvides(af90ScaDataSourceFactory.createValidateDataSource(
                url,
                dataSourceFactory,
                enabled,
                mediaHeaderGenerator
        ));
    }
}
