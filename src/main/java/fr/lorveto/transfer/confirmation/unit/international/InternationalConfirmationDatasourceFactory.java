/*
 * Creates the data source that carries international unit transfer confirmations, typed on their
 * JSON request and response classes, by calling createConfirmationDataSource on the module.
 */
package fr.lorveto.transfer.confirmation.unit.international;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationRequest;
import fr.lorveto.transfer.confirmation.unit.international.repository.JsonUnitInternationalTransferConfirmationResponse;

public final class InternationalConfirmationDatasourceFactory {
    /**
     * The DataSourceFactory is passed through unchanged, and a null data source fails Dagger's
     * non-null check.
     */
    public static DataSource<JsonUnitInternationalTransferConfirmationRequest, JsonUnitInternationalTransferConfirmationResponse> create(InternationalRepositoryModule internationalRepositoryModule, DataSourceFactory dataSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(internationalRepositoryModule.createConfirmationDataSource(dataSourceFactory));
    }
}
