/*
 * Supplies the beneficiary-list data source, which maps a JsonBeneficiaryListRequest to a
 * JsonBeneficiaryListResponse. ModificationDataSources builds it from the shared factory.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.configuration.JsonBeneficiaryListResponse;
import fr.lorveto.beneficiaries.configuration.repository.JsonBeneficiaryListRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class ModificationBeneficiaryListDataSourceFactory {
  public static DataSource<JsonBeneficiaryListRequest, JsonBeneficiaryListResponse> provideDataSource(
      ModificationDataSources modificationDataSources, DataSourceFactory dataSourceFactory) {
    // A null from beneficiaryListDataSource fails here with a NullPointerException instead of
    // later in a consumer.
    return Preconditions.checkNotNullFromProvides(modificationDataSources.beneficiaryListDataSource(dataSourceFactory));
  }
}
