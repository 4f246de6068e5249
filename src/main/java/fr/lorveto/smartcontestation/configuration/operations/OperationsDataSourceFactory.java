/*
 * Creates the operations data source by passing the data source factory, service alias, production
 * flag and media header generator to an OperationsDataSourceProvider, then null-checks what it
 * returns.
 */
package fr.lorveto.smartcontestation.configuration.operations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.smartcontestation.configuration.operations.repository.SmartContestationCardsRequestParams;
import fr.lorveto.smartcontestation.configuration.operations.repository.JsonSmartContestationOperationsResponse;

/**
 * Supplies the data source that sends SmartContestationCardsRequestParams and gets back a
 * JsonSmartContestationOperationsResponse.
 */
public final class OperationsDataSourceFactory implements Factory<DataSource<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse>> {
  /**
   * Parameters keep the serviceAlias-then-isProd order used by the other configuration data source
   * factories, and are passed through unchanged.
   */
  public static DataSource<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse> provideInfrastructure(
      OperationsDataSourceProvider dataSourceProvider, DataSourceFactory dataSourceFactory,
      String serviceAlias, boolean isProd, MediaHeaderGenerator headerGenerator) {
    // A null from createDataSource is turned into a NullPointerException here, so no caller
    // receives a null data source.
    return Preconditions.checkNotNullFromProvides(dataSourceProvider.createDataSource(dataSourceFactory, serviceAlias, isProd, headerGenerator));
  }

  @Override
  public DataSource<SmartContestationCardsRequestParams, JsonSmartContestationOperationsResponse> get() {
    return null;
  }
}
