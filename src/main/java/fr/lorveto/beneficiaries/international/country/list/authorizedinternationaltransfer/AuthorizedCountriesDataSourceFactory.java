/*
 * Builds the data source for the authorized-countries response, typed on Unit and the JSON
 * response. It hands the shared DataSourceFactory to the AuthorizedCountriesDataSourceProvider,
 * which decides how the source is set up.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.JsonAuthorizedCountriesInternationalTransferResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

public final class AuthorizedCountriesDataSourceFactory {
  public static DataSource<Unit, JsonAuthorizedCountriesInternationalTransferResponse> provideDataSource(
      AuthorizedCountriesDataSourceProvider authorizedCountriesDataSourceProvider,
      DataSourceFactory dataSourceFactory) {
    // checkNotNullFromProvides throws a NullPointerException when createDataSource returns null,
    // so consumers never receive a null DataSource.
    return Preconditions.checkNotNullFromProvides(authorizedCountriesDataSourceProvider.createDataSource(dataSourceFactory));
  }
}
