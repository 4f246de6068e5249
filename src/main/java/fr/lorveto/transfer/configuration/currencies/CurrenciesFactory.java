/*
 * Supplies the CurrencyChoiceView obtained from a CurrencyDataSourceProvider to dependency
 * injection, and rejects a null result.
 */
package fr.lorveto.transfer.configuration.currencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.currencies.infrastructure.CurrencyChoiceView;

public final class CurrenciesFactory {
    public static CurrencyChoiceView provideCurrencyInfrastructure(CurrencyDataSourceProvider currencyDataSourceProvider) {
        // The same provider type also builds the currency data sources in the sibling factories,
        // but only its getView result is used here.
        return Preconditions.checkNotNullFromProvides(currencyDataSourceProvider.getView());
    }
}
