/*
 * Creates a DataSource<Unit, JsonGmtDataLabelResponse> by passing the given DataSourceFactory to
 * TransferModule.provideGmtDataLabelDataSource(). This is a stateless static call that throws
 * NullPointerException rather than returning null.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.shared.additionaldata.JsonGmtDataLabelResponse;
import kotlin.Unit;

public final class GmtDataLabelDataSourceFactory {
    public static DataSource<Unit, JsonGmtDataLabelResponse> create(
            TransferModule transferModule, DataSourceFactory dataSourceFactory
    ) {
        return Preconditions.checkNotNullFromProvides(transferModule.provideGmtDataLabelDataSource(dataSourceFactory));
    }
}
