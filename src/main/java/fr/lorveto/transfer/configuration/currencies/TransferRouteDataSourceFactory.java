/*
 * Builds the DataSource that maps a JsonTransferRouteRequest to a JsonTransferRouteResponse, by
 * having a CurrencyDataSourceProvider create it from the given DataSourceFactory, in the same way
 * CurrencyChoiceDataSourceFactory builds the currency choice source.
 */
package fr.lorveto.transfer.configuration.currencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest;
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse;

public final class TransferRouteDataSourceFactory {
    public static DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse> provideTransferRouteDataSource(CurrencyDataSourceProvider currencyDataSourceProvider, DataSourceFactory dataSourceFactory) {
        // Both arguments are passed through untouched, and a null data source from the provider
        // throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(currencyDataSourceProvider.createTransferRouteDataSource(dataSourceFactory));
    }
}
