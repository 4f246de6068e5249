/*
 * Supplies the data source that maps a JsonBeneficiaryPrepareModificationRequest to its prepare
 * response. It is built by a PrepareModificationDataSourceProvider rather than
 * ModificationDataSources, which supplies the other modification sources here.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.beneficiaries.modification.domain.JsonBeneficiaryPrepareModificationResponse;
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.JsonBeneficiaryPrepareModificationRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class ModificationPrepareDataSourceFactory {
  public static DataSource<JsonBeneficiaryPrepareModificationRequest, JsonBeneficiaryPrepareModificationResponse> provideDataSource(
      PrepareModificationDataSourceProvider prepareModificationDataSourceProvider,
      DataSourceFactory dataSourceFactory) {
    // A null from prepareModificationDataSource throws a NullPointerException here instead of
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(prepareModificationDataSourceProvider.prepareModificationDataSource(dataSourceFactory));
  }
}
