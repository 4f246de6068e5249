/*
 * Supplies the authorized-countries data source for the modification flow. It uses the same Unit
 * and response types as the international-transfer list, built through ModificationDataSources.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.JsonAuthorizedCountriesInternationalTransferResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

public final class ModificationAuthorizedCountriesDataSourceFactory {
  public static DataSource<Unit, JsonAuthorizedCountriesInternationalTransferResponse> provideDataSource(
      ModificationDataSources modificationDataSources, DataSourceFactory dataSourceFactory) {
    // checkNotNullFromProvides turns a null from authorizedCountriesDataSource into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(modificationDataSources.authorizedCountriesDataSource(dataSourceFactory));
  }
}
