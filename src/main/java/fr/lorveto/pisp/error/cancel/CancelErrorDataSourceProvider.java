/*
 * Builds the cancel data source, which takes a String and returns Unit, through the
 * ScaCancelDataSourceFactory singleton rather than an injected object.
 */
package fr.lorveto.pisp.error.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class CancelErrorDataSourceProvider {
    public static DataSource<String, Unit> provideDataSource(String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // The argument order here puts dataSourceFactory before isMocked; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ScaCancelDataSourceFactory.INSTANCE.createScaCancelDataSource(baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}
