/*
 * Supplies the DataSource that maps a PersonalLoanRecapRequest to a JsonPersonalLoanRecapResponse,
 * built by InsurancePdfFactory.createRecapDataSource from the data source factory, base URL,
 * registered flag and header generator.
 */
package fr.lorveto.personalloan.subscription.insurancepdf;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.recap.repository.JsonPersonalLoanRecapResponse;
import fr.lorveto.personalloan.subscription.recap.repository.PersonalLoanRecapRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class RecapDataSourceFactory
     {
  public static DataSource<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse> provideRecapDataSource(
      InsurancePdfFactory instance, DataSourceFactory dataSourceFactory, String baseUrl,
      boolean registered, MediaHeaderGenerator mediaHeaderGenerator) {
    // No cache manager or error reporter is passed to this builder, and a null data source fails
    // here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRecapDataSource(dataSourceFactory, baseUrl, registered, mediaHeaderGenerator));
  }
}
