/*
 * Obtains the data source that returns a JsonSmartContestationCardsResponse. Its input type is
 * kotlin.Unit, so requests carry no parameters of their own. The static create passes the data
 * source factory, service alias, production flag and header generator to
 * CreditCardSelectorDataSourceFactory.createDataSource.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.smartcontestation.configuration.creditcardselector.repository.JsonSmartContestationCardsResponse;

import kotlin.Unit;

public final class CreditCardsDataSourceFactory implements Factory<DataSource<Unit, JsonSmartContestationCardsResponse>> {
  public static DataSource<Unit, JsonSmartContestationCardsResponse> create(
      CreditCardSelectorDataSourceFactory factory, DataSourceFactory dataSourceFactory, String serviceAlias,
      boolean isProd, MediaHeaderGenerator headerGenerator) {
    // A null result from the selector factory is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(factory.createDataSource(dataSourceFactory, serviceAlias, isProd, headerGenerator));
  }

  @Override
  public DataSource<Unit, JsonSmartContestationCardsResponse> get() {
    return null;
  }
}
