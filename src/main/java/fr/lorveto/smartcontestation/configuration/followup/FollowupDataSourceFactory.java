/*
 * Obtains the data source that returns a JsonSmartContestationContactsResponse. It takes
 * kotlin.Unit as input, so a request needs no parameters. The static create forwards the data
 * source factory, service alias, production flag and header generator to the FollowupModule's
 * createContactsDataSource.
 */
package fr.lorveto.smartcontestation.configuration.followup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.smartcontestation.configuration.followup.repository.JsonSmartContestationContactsResponse;

import kotlin.Unit;

public final class FollowupDataSourceFactory implements Factory<DataSource<Unit, JsonSmartContestationContactsResponse>> {
  public static DataSource<Unit, JsonSmartContestationContactsResponse> create(
      FollowupModule module, DataSourceFactory dataSourceFactory, String serviceAlias,
      boolean isProd, MediaHeaderGenerator headerGenerator) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException
    // immediately.
    return Preconditions.checkNotNullFromProvides(module.createContactsDataSource(dataSourceFactory, serviceAlias, isProd, headerGenerator));
  }

  @Override
  public DataSource<Unit, JsonSmartContestationContactsResponse> get() {
    return null;
  }
}
