/*
 * Supplies the data source that sends a JsonBeneficiaryModificationRequest and yields a
 * JsonBeneficiaryModificationResponse. ModificationDataSources builds it from the shared
 * DataSourceFactory.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryModificationResponse;
import fr.lorveto.beneficiaries.modification.infrastructure.execution.JsonBeneficiaryModificationRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class ModificationExecutionDataSourceFactory {
  public static DataSource<JsonBeneficiaryModificationRequest, JsonBeneficiaryModificationResponse> provideDataSource(
      ModificationDataSources modificationDataSources, DataSourceFactory dataSourceFactory) {
    // checkNotNullFromProvides throws a NullPointerException if modificationDataSource returns
    // null, so consumers never receive a null source.
    return Preconditions.checkNotNullFromProvides(modificationDataSources.modificationDataSource(dataSourceFactory));
  }
}
