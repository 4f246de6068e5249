/*
 * Supplies a data source that takes a String and yields the country-information JSON response. The
 * CountryInformationProvider builds it from the shared DataSourceFactory.
 */
package fr.lorveto.beneficiaries.international.information.init;

import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.international.information.init.repository.JsonAddInternationalBeneficiaryCountryInformationResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class InitCountryInformationDataSourceFactory {
  public static DataSource<String, JsonAddInternationalBeneficiaryCountryInformationResponse> provideDataSource(
      CountryInformationProvider countryInformationProvider, DataSourceFactory dataSourceFactory) {
    // checkNotNullFromProvides throws a NullPointerException if createCountryInformationSource
    // returns null, so the graph never hands out a null source.
    return Preconditions.checkNotNullFromProvides(countryInformationProvider.createCountryInformationSource(dataSourceFactory));
  }
}
