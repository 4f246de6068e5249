/*
 * Provides the DataSource that takes a JsonAddInternationalBeneficiaryRequest and returns a
 * JsonAddBeneficiaryResponse, built by InternationalAddDataSourceProvider from the shared
 * DataSourceFactory. A null data source from the provider causes NullPointerException rather than
 * being injected.
 */
package fr.lorveto.beneficiaries.international.add;

import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse;
import fr.lorveto.beneficiaries.international.add.repository.JsonAddInternationalBeneficiaryRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class InternationalAddDataSourceFactory {
  public static DataSource<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse> provideDataSource(
      InternationalAddDataSourceProvider instance, DataSourceFactory dataSourceFactory) {
    DataSource<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse> result = instance.createDataSource(dataSourceFactory);
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);}
}
