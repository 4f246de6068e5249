/*
 * Builds a second String-to-Unit cancel data source from the
 * TransferRequestCancelDataSourceFactory singleton. Its signature matches
 * CancelErrorDataSourceProvider, so only the factory it calls tells the two apart.
 */
package fr.lorveto.pisp.error.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class CancelErrorFallbackDataSourceProvider {
    public static DataSource<String, Unit> provideDataSource(String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // dataSourceFactory precedes isMocked in this call; a null data source throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(TransferRequestCancelDataSourceFactory.INSTANCE.createTransferRequestCancelDataSource(baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}
