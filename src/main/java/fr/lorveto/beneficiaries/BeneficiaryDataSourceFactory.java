/*
 * Obtains the beneficiary list DataSource, which takes no request input (Unit) and yields a
 * BeneficiaryListResponse. BeneficiaryModule builds it from the given DataSourceFactory, and a
 * null result throws NullPointerException.
 */
package fr.lorveto.beneficiaries;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse;

public final class BeneficiaryDataSourceFactory {
  public static DataSource<kotlin.Unit, BeneficiaryListResponse> provideDataSource(
      BeneficiaryModule instance, DataSourceFactory dataSourceFactory) {
    DataSource<kotlin.Unit, BeneficiaryListResponse> result = instance.createDataSource(dataSourceFactory);
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
