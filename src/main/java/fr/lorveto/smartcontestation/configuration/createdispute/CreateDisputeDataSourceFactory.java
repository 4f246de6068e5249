/*
 * Obtains the data source that sends a SmartContestationCreateDisputeRequest and gets back a
 * JsonSmartContestationCreateDisputeResponse. provideCreateDisputeDataSource hands the data source
 * factory, service alias, production flag and media header generator to
 * CreateDisputeConfiguration.createDataSource.
 */
package fr.lorveto.smartcontestation.configuration.createdispute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.smartcontestation.configuration.createdispute.repository.JsonSmartContestationCreateDisputeResponse;
import fr.lorveto.smartcontestation.configuration.createdispute.repository.SmartContestationCreateDisputeRequest;

public final class CreateDisputeDataSourceFactory implements Factory<DataSource<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse>> {
  public static DataSource<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse> provideCreateDisputeDataSource(
      CreateDisputeConfiguration module, DataSourceFactory dataSourceFactory, String serviceAlias,
      boolean isProd, MediaHeaderGenerator headerGenerator) {
    // Arguments reach the configuration in the same order as this method's parameters, with
    // serviceAlias before isProd. A null data source is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.createDataSource(dataSourceFactory, serviceAlias, isProd, headerGenerator));
  }

  @Override
  public DataSource<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse> get() {
    return null;
  }
}
