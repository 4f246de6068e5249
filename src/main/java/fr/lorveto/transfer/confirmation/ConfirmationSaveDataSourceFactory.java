/*
 * Builds the DataSource that takes a TransferSave and yields a JsonTransferSaveResponse, by asking
 * a TransferSaveDataSourceProvider to create it from a DataSourceFactory.
 */
package fr.lorveto.transfer.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSave;
import fr.lorveto.transfer.confirmation.unit.infrastructure.JsonTransferSaveResponse;

public final class ConfirmationSaveDataSourceFactory {
    public static DataSource<TransferSave, JsonTransferSaveResponse> provideTransferSaveDataSource(TransferSaveDataSourceProvider transferSaveDataSourceProvider, DataSourceFactory dataSourceFactory) {
        // The factory is passed straight to createSaveDataSource, and a null data source throws
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(transferSaveDataSourceProvider.createSaveDataSource(dataSourceFactory));
    }
}
