/*
 * Builds the DataSource that takes a String request and yields a JsonCurrencyChoiceResponse, by
 * having a CurrencyDataSourceProvider create it from the given DataSourceFactory.
 */
package fr.lorveto.transfer.configuration.currencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.configuration.currencies.repository.JsonCurrencyChoiceResponse;

public final class CurrencyChoiceDataSourceFactory {
    public static DataSource<String, JsonCurrencyChoiceResponse> provideCurrencyChoiceDataSource(CurrencyDataSourceProvider currencyDataSourceProvider, DataSourceFactory dataSourceFactory) {
        // The factory is handed to the provider as received, and the created data source is
        // returned only if it is non-null, otherwise NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(currencyDataSourceProvider.createCurrencyChoiceDataSource(dataSourceFactory));
    }
}
