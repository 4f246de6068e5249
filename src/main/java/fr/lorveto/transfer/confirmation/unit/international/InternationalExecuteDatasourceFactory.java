/*
 * Creates the data source used to execute an international transfer, typed on the execution JSON
 * request and response classes, through createExecuteTransferDataSource on the module.
 */
package fr.lorveto.transfer.confirmation.unit.international;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferRequest;
import fr.lorveto.transfer.confirmation.unit.international.repository.execution.JsonExecuteInternationalTransferResponse;

public final class InternationalExecuteDatasourceFactory {
    /**
     * This calls a different module method from the confirmation data source, although both take
     * the same DataSourceFactory. A null result throws a NullPointerException.
     */
    public static DataSource<JsonExecuteInternationalTransferRequest, JsonExecuteInternationalTransferResponse> create(InternationalRepositoryModule internationalRepositoryModule, DataSourceFactory dataSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(internationalRepositoryModule.createExecuteTransferDataSource(dataSourceFactory));
    }
}
